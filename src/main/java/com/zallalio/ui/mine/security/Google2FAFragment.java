/*
 * Drives a Google authenticator binding screen. initData reads from the arguments whether this is
 * a new binding, a bind type and optional earlier verification data, keeping the defaults for any
 * key that is absent. createView inflates the layout and checks its required views. initView sets
 * the header title from isNew, wires the back, confirm and bind-code click handlers, then either
 * requests a verification key through the presenter or renders a BindGoogleRsp the fragment
 * already holds.
 */
package com.zallalio.ui.mine.security;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;
import androidx.coordinatorlayout.widget.h_2;
import androidx.navigation.NavController;

import androidx.navigation.Navigation;
import com.zallalio.base.BaseFragment;
import com.zallalio.base.BaseMvpFragment;
import com.zallalio.base.BasePresenter;
import com.zallalio.base.BaseView;
import com.zallalio.bean.OldVerifyInfo;
import com.zallalio.bean.rsp.BindGoogleRsp;
import com.zallalio.net.AppApi;
import com.zallalio.ui.mine.presenter.Google2FAPresenter;
import com.zallalio.wallet.R;

import java.io.Serializable;

import app.adapter.ClickHandler;
import l6.ResultDispatcher;
import listeners.Google2FAClickListener;
import app.listener2.UiTask;

public class Google2FAFragment extends BaseMvpFragment<Google2FAPresenter> implements BaseView {
    public OldVerifyInfo oldVerifyInfo;

    /**
     * Defaults to true, so without an "is_new" argument the screen uses the bind title rather than
     * the alter title.
     */
    public boolean isNew = true;
    /**
     * Stays 0 unless "bind_type" is present; getInt's default of 0 also covers a key stored with a
     * non-int value.
     */
    public int bindType = 0;

    /**
     * While this is null, initView requests a new key; once it is set, initView reuses it instead
     * of asking again.
     */
    public BindGoogleRsp bindGoogleRsp;

    public h_2 binding;

    @Override
    public final BasePresenter createPresenter() {
        return new Google2FAPresenter();
    }

    @Override
    public final void initData() {
        if (getArguments() == null) {
            return;
        }
        if (getArguments().containsKey("is_new")) {
            isNew = getArguments().getBoolean("is_new");
        }
        if (getArguments().containsKey("bind_type")) {
            bindType = getArguments().getInt("bind_type", 0);
        }
        if (getArguments().containsKey("old_sec_data")) {
            Serializable data = getArguments().getSerializable("old_sec_data");
            if (data != null) {
                // The cast requires an OldVerifyInfo; any other Serializable type throws
                // ClassCastException.
                oldVerifyInfo = (OldVerifyInfo) data;
            }
        }
    }

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_google2fa, null, false);
        // Every required view is looked up in turn; the first one missing is reported
        int missingId = R.id.btn_ok;
        // As in the other screens, missingId is updated before each lookup so the thrown message
        // names the first absent view.
        Button btnOk = (Button) ViewBindings.findChildViewById(view, R.id.btn_ok);
        if (btnOk != null) {
            missingId = R.id.header;
            View headerView = ViewBindings.findChildViewById(view, R.id.header);
            if (headerView != null) {
                i0_2 header = i0_2.b(headerView);
                missingId = R.id.img_bind_code;
                ImageView imgBindCode = (ImageView) ViewBindings.findChildViewById(view, R.id.img_bind_code);
                if (imgBindCode != null) {
                    missingId = R.id.tv_bind_code;
                    TextView tvBindCode = (TextView) ViewBindings.findChildViewById(view, R.id.tv_bind_code);
                    if (tvBindCode != null) {
                        missingId = R.id.tv_tips_load;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_tips_load) != null) {
                            // tv_tips_load is only checked for presence; the binding keeps the
                            // button, header, QR image and bind-code text.
                            LinearLayout root = (LinearLayout) view;
                            binding = new h_2(root, btnOk, header, imgBindCode, tvBindCode);
                            return root;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void initView(View view) {
        // The controller is kept in a local rather than a field, so it is handed directly to the
        // confirm ClickHandler below.
        NavController navController = Navigation.findNavController(view);

        ((RelativeLayout) ((i0_2) binding.b).b).setOnClickListener(new Google2FAClickListener(this, 0));
        // The title string depends only on isNew: true selects the bind title and false the alter
        // title.
        if (isNew) {
            ((TextView) ((i0_2) binding.b).f_2).setText(R.string.title_bind_google_verify);
        } else {
            ((TextView) ((i0_2) binding.b).f_2).setText(R.string.title_alter_google_verify);
        }

        ((Button) binding.a).setOnClickListener(new ClickHandler(19, this, navController));
        ((TextView) binding.d).setOnClickListener(new Google2FAClickListener(this, 1));

        // Loading is shown and the key is requested only when no response is held; otherwise the
        // held response is drawn again through a UI-thread task, with no network call.
        if (bindGoogleRsp == null) {
            Google2FAPresenter presenter = this.presenter;
            ((BaseFragment) presenter.getView()).showLoading();
            AppApi.instance.getGoogleVerifyKey(new ResultDispatcher(12, presenter));
        } else {
            runOnUiThread(new UiTask(13, this, bindGoogleRsp));
        }
    }
}
