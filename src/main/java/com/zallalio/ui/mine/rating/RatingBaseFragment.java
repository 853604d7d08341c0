/*
 * Shared base for the rating step fragments: it builds and shows a bottom-sheet option picker,
 * reads the RatingInfo held by the hosting RatingActivity, and checks text fields for emptiness
 * before a step goes on. A picker hands each tap to a CountrySelectCallback built from this
 * fragment, the caller's ValueSelectListener and the TextView to fill, so a subclass only supplies
 * the options, the target view and the listener.
 */
package com.zallalio.ui.mine.rating;

import app.adapter.BaseListAdapter;
import app.adapter.DispatchClickListener;
import app.adapter.RatingSelectAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.motion.widget.i0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.base.BaseFragment;
import com.zallalio.bean.rsp.RatingInfo;
import com.zallalio.ui.mine.personal.CountrySelectCallback;
import com.zallalio.wallet.R;
import com.zallalio.widgets.BottomDialog;

import java.util.List;

public abstract class RatingBaseFragment extends BaseFragment {

    /**
     * Holds the picker built by the latest showOptionPicker call; each call replaces it with a new
     * dialog.
     */
    public BottomDialog picker;

    public final void showOptionPicker(@StringRes int titleId, List items, TextView tv, View root, ValueSelectListener listener) {
        i0_2 binding = i0_2.f(getLayoutInflater());
        picker = new BottomDialog(activity, (LinearLayout) binding.b, (LinearLayout) binding.d);
        ((ImageView) binding.c).setOnClickListener(new DispatchClickListener(15,this));
        ((TextView) binding.f_2).setText(titleId);
        // The adapter's callback gets this fragment, the listener and tv together, so what a tap
        // changes, on screen and in RatingInfo, is decided inside CountrySelectCallback.
        BaseListAdapter adapter = new RatingSelectAdapter(activity, new CountrySelectCallback(this, listener, tv));
        LinearLayoutManager manager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        manager.setOrientation(RecyclerView.VERTICAL);
        RecyclerView list = (RecyclerView) binding.e;
        list.setLayoutManager(manager);
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        list.setAdapter(adapter);
        adapter.setItems(items);
        // The dialog is shown last, after the list has its layout manager, adapter and items.
        picker.show(root);
    }

    public final RatingInfo getRatingInfo() {
        // Throws ClassCastException if the host is not a RatingActivity; the value listeners in
        // this package write their picks into the object returned here.
        return ((RatingActivity) activity).getInfo();
    }

    /**
     * Stops at the first empty field with a single toast; called with no views, the loop does
     * nothing and the result is true.
     */
    public final boolean checkNotEmpty(TextView... textViews) {
        for (TextView tv : textViews) {
            if (TextUtils.isEmpty(tv.getText())) {
                showToast(getString(R.string.tips_params_not_null));
                return false;
            }
        }
        return true;
    }
}
