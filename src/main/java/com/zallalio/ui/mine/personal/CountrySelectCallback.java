package com.zallalio.ui.mine.personal;

import android.view.View;
import android.widget.TextView;

import androidx.core.os.CancellationSignal;

import app.adapter.OnItemClickListener;
import app.options.PickerConfig;

import com.zallalio.base.BaseFragment;
import com.zallalio.bean.rsp.CityInfo;
import com.zallalio.ui.mine.rating.RatingBaseFragment;
import com.zallalio.ui.mine.rating.RatingOption;
import com.zallalio.ui.mine.rating.ValueSelectListener;

import java.util.List;

/**
 * The three fields are untyped. What each one must be depends on which constructor built the
 * instance.
 */
public final class CountrySelectCallback implements OnItemClickListener, CancellationSignal.OnCancelListener, PickerConfig.OptionsSelectListener {
    public final Object holder;
    public final Object source;
    public final Object target;

    @Override // app.adapter.OnItemClickListener
    public void onItemClick(Object obj) {
        // Valid only for the three-argument form. holder must be a RatingBaseFragment, source a
        // ValueSelectListener and target a TextView, or the casts fail.
        RatingOption ratingOption = (RatingOption) obj;
        ((RatingBaseFragment) this.holder).picker.dismiss();
        ((ValueSelectListener) this.source).onValueSelected(ratingOption.text);
        ((TextView) this.target).setText(ratingOption.type);
    }

    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public void onCancel() {
        // The Transition form (cancel the transition, then run the action) is transition-library
        // code kept out of the build in CountrySelectTransition.java: Transition.cancel() is protected.
        Runnable runnable = (Runnable) this.holder;
        runnable.run();
    }

    @Override // app.options.PickerConfig.OptionsSelectListener
    public void onOptionsSelect(int options1, int options2, int options3, View view) {
        // Valid only for the city picker: holder must be a BankVerifyStep2Fragment, source the
        // city groups and target the provinces, in the same order. An empty group gives no city.
        List<CityInfo> provinces = (List<CityInfo>) this.target;
        List<CityInfo> group = ((List<List<CityInfo>>) this.source).get(options1);
        CityInfo city = options2 < group.size() ? group.get(options2) : null;
        ((BankVerifyStep2Fragment) this.holder).onCitySelected(provinces.get(options1), city);
    }

    public CountrySelectCallback(BaseFragment baseFragment, Object obj, Object obj2) {
        this.holder = baseFragment;
        this.source = obj;
        this.target = obj2;
    }
}
