/*
 * Builds the About Us screen. createView checks the layout for its required views and packs the
 * ones it uses into an i0_2 binding. initView sets the title and wires the header and two item
 * listeners. It then shows the installed version name and sends that name with a version-info
 * request. buildUrl builds page addresses from the org URL, the app language and an action path.
 */
package com.zallalio.ui.mine;

import androidx.viewbinding.ViewBindings;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;

import com.zallalio.Zallalio;
import com.zallalio.base.BaseFragment;
import com.zallalio.net.AppApi;
import com.zallalio.wallet.R;
import com.zallalio.widgets.ItemViewText;

import app.listener2.AboutUsClickListener;
import info.AppInfo;
import l6.ResultDispatcher;

public class AboutUsFragment extends BaseFragment {

    /**
     * Filled in createView. initView reads every view it touches through it, so createView must
     * run first.
     */
    public i0_2 mBinding;

    @Override
    public final void initData() {

    }

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_about_us, null, false);
        // id tracks the lookup in progress so the exception names the missing view. img_banner,
        // img_logo and tv_tips only have to exist; they are not kept in the binding.
        int id = R.id.header;
        View headerView = ViewBindings.findChildViewById(view, R.id.header);
        if (headerView != null) {
            i0_2 header = i0_2.b(headerView);
            id = R.id.img_banner;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.img_banner) != null) {
                id = R.id.img_logo;
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.img_logo) != null) {
                    id = R.id.ivt_privacy_policy;
                    ItemViewText privacyPolicy = (ItemViewText) ViewBindings.findChildViewById(view, R.id.ivt_privacy_policy);
                    if (privacyPolicy != null) {
                        id = R.id.ivt_server_rule;
                        ItemViewText serverRule = (ItemViewText) ViewBindings.findChildViewById(view, R.id.ivt_server_rule);
                        if (serverRule != null) {
                            id = R.id.rl_version;
                            RelativeLayout rlVersion = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_version);
                            if (rlVersion != null) {
                                id = R.id.tv_tips;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_tips) != null) {
                                    id = R.id.tv_version;
                                    TextView tvVersion = (TextView) ViewBindings.findChildViewById(view, R.id.tv_version);
                                    if (tvVersion != null) {
                                        LinearLayout root = (LinearLayout) view;
                                        mBinding = new i0_2(root, header, privacyPolicy, serverRule, rlVersion, tvVersion, 6);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the eight lookups above returns null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void initView(View view) {
        //标题
        ((TextView) ((i0_2) mBinding.b).f_2).setText(R.string.title_about_us);
        ((RelativeLayout) ((i0_2) mBinding.b).b).setOnClickListener(new AboutUsClickListener(this, 0));

        //跳转到隐私政策
        ((ItemViewText) mBinding.c).setOnClickListener(new AboutUsClickListener(this, 1));
        //跳转到服务规则
        ((ItemViewText) mBinding.d).setOnClickListener(new AboutUsClickListener(this, 2));

        //获取版本号信息
        showLoading();
        // The same versionName fills the version text and is sent with the request. The result
        // goes to a ResultDispatcher that holds this fragment.
        PackageInfo info = AppInfo.getPackageInfo();
        ((TextView) mBinding.f_2).setText(info.versionName);
        //上线应用检测最新版本
        AppApi.instance.getAppVersionInfo(info.versionName, new ResultDispatcher(3, this));
    }

    /**
     * 拼接跳转信息
     */
    public final String buildUrl(String action) {
        // With action "privacy" and language "en", this returns <org_url>/en/privacy. No slash is
        // added or trimmed, so action should not start with one.
        return getString(R.string.org_url) + "/" + Zallalio.app().getLanguage() + "/" + action;
    }
}
