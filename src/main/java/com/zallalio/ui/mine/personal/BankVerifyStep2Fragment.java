/*
 * Runs the address step of bank verification as an MVP fragment backed by a BankVerifyPresenter.
 * initData reads the language and the arguments passed in. createView binds the layout, and
 * initView wires the header, the two picker text views, the address field and the submit button.
 * onCitySelected writes the chosen region into the city view and keeps an English form of the
 * name. updateSubmitButton enables the button only while the address, city and country are all
 * filled in.
 */
package com.zallalio.ui.mine.personal;

import androidx.viewbinding.ViewBindings;
import app.adapter.DispatchCallback;
import app.task.BioServiceBinder;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.b0_2;
import androidx.constraintlayout.motion.widget.i0_2;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.navigation.NavController;

import com.zallalio.Zallalio;
import com.zallalio.base.BaseMvpFragment;
import com.zallalio.base.BasePresenter;
import com.zallalio.base.BaseView;
import com.zallalio.bean.rsp.CityInfo;
import com.zallalio.ui.mine.presenter.BankVerifyPresenter;
import com.zallalio.wallet.R;

import country.Country;

public class BankVerifyStep2Fragment extends BaseMvpFragment<BankVerifyPresenter> implements BaseView {
    public b0_2 binding;
    public Country loadingDialog;
    public String regionNameEn;
    public String phone;
    public String source;
    public NavController navController;
    public boolean isChinese;
    /**
     * Created in a field initializer so the launcher is registered before the fragment is created.
     * Results go to a DispatchCallback with tag 4.
     */
    public final ActivityResultLauncher resultLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new DispatchCallback(4, this));
    @Override
    public final void initData() {
        // The language is matched by substring, so any language value containing "zh" sets
        // isChinese. onCitySelected then joins region and subregion names with no space.
        isChinese = Zallalio.app().sp().getLanguage().contains("zh");
        // When arguments exist, phone and source are taken from the "data" and "from" keys. Either
        // one is null if its key is absent. Without arguments, the screen shows a prompt and
        // finishes.
        if (getArguments() != null) {
            phone = getArguments().getString("data");
            source = getArguments().getString("from");
        } else {
            showToast(getString(R.string.tips_input_phone));
            finish();
        }
    }

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_bank_verify_step2, null, false);
        // i tracks the ID being looked up, so the exception names the first view that is missing.
        int i = R.id.btn;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn);
        if (button != null) {
            i = R.id.et_address;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.et_address);
            if (editText != null) {
                i = R.id.header;
                View header = ViewBindings.findChildViewById(view, R.id.header);
                if (header != null) {
                    i0_2 btnBack = i0_2.b(header);
                    i = R.id.tv_city;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_city);
                    if (textView != null) {
                        i = R.id.tv_country;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_country);
                        if (textView2 != null) {
                            // Only reached once all five required views are found.
                            binding = new b0_2((LinearLayout) view, button, editText, btnBack, textView, textView2);
                            return view;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void initView(View view) {
        com.bumptech.glide.EventLog.event("bank_address_pageexp");
        ((TextView) ((i0_2) binding.d).f_2).setText(R.string.title_bank_verify);
        ((RelativeLayout) ((i0_2) binding.d).b).setOnClickListener(new BankVerifyStep2ClickListener(this,0));
        navController = androidx.navigation.Navigation.findNavController(view);
        ((RelativeLayout) ((i0_2) binding.d).b).setOnClickListener(new BankVerifyStep2ClickListener(this,1));

        ((TextView) binding.f).setOnClickListener(new BankVerifyStep2ClickListener(this,2));
        ((TextView) binding.e).setOnClickListener(new BankVerifyStep2ClickListener(this,3));
        ((EditText) binding.c).addTextChangedListener(new BankVerifyTextWatcher(0, this));
        ((Button) binding.b).setOnClickListener(new BankVerifyStep2ClickListener(this,4));
    }

    @Override
    public final BasePresenter createPresenter() {
        return new BankVerifyPresenter();
    }

    /**
     * Any one empty value among address, city and country disables the button. All three must be
     * non-empty to enable it.
     */
    public final void updateSubmitButton() {
        boolean z = true;
        String address = ((EditText) binding.c).getText().toString();
        String country = ((TextView) binding.f).getText().toString();
        String city = ((TextView) binding.e).getText().toString();
        Button button = (Button) binding.b;
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(city) || TextUtils.isEmpty(country)) {
            z = false;
        }
        button.setEnabled(z);
    }

    /**
     * subRegion may be null, and then only the region's picker text is shown. With a subregion,
     * the two texts are joined with a space, or with nothing when isChinese is true. For example,
     * "A" and "B" give "A B", or "AB" in Chinese.
     */
    public final void onCitySelected(CityInfo region, CityInfo subRegion) {
        String text;
        String regionText = region.getPickerViewText();
        if (subRegion == null) {
            text = regionText;
        } else {
            String subRegionText = subRegion.getPickerViewText();
            StringBuilder builder = BioServiceBinder.builderOf(regionText);
            builder.append(isChinese ? "" : " ");
            builder.append(subRegionText);
            text = builder.toString();
        }
        ((TextView) binding.e).setText(text);
        // regionNameEn always joins the English names with a space, whatever the language. With no
        // subregion it is just the region's English name.
        StringBuilder nameBuilder = new StringBuilder();
        nameBuilder.append(region.getNameEn());
        nameBuilder.append(subRegion == null ? "" : " " + subRegion.getNameEn());
        regionNameEn = nameBuilder.toString();
        // Called after the city text changes, so the button reflects the new value.
        updateSubmitButton();
    }
}
