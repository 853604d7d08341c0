/*
 * Shows the personal info screen as an MVP fragment. createPresenter supplies a
 * MinePersonalInfoPresenter, and createView checks the layout and stores seven child views in a
 * MinePersonalBinding. initView wires the header, logout, username and cancellation items, then
 * starts the profile load. Loading state goes through the presenter's view, and the account
 * request runs through ActivityUtil with a callback that holds the presenter.
 */
package com.zallalio.ui.mine;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;
import androidx.navigation.NavController;

import mine.MinePersonalBinding;
import app.mine.callback.MinePersonalInfoCallback;
import app.listener2.NavigationClickListener;
import app.listener2.PersonalInfoClickListener;
import helper.ActivityUtil;

import androidx.navigation.Navigation;
import com.zallalio.base.BaseMvpFragment;
import com.zallalio.base.BasePresenter;
import com.zallalio.base.BaseView;
import com.zallalio.ui.mine.presenter.MinePersonalInfoPresenter;
import com.zallalio.wallet.R;
import com.zallalio.widgets.ItemViewText;

public class MinePersonalInfoFragment extends BaseMvpFragment<MinePersonalInfoPresenter> implements BaseView {

    /**
     * Filled in createView. initView reads every view it wires from it.
     */
    public MinePersonalBinding mBinding;

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_mine_info, null, false);
        // id tracks the current lookup, so a missing ivt_ID, for example, ends with the message
        // naming ivt_ID. All seven child views found here go into the binding.
        int id = R.id.btn_logout;
        Button btnLogout = (Button) ViewBindings.findChildViewById(view, R.id.btn_logout);
        if (btnLogout != null) {
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(view, R.id.header);
            if (headerView != null) {
                i0_2 header = i0_2.b(headerView);
                id = R.id.ivt_account;
                ItemViewText ivtAccount = (ItemViewText) ViewBindings.findChildViewById(view, R.id.ivt_account);
                if (ivtAccount != null) {
                    id = R.id.ivt_cancellation;
                    ItemViewText ivtCancellation = (ItemViewText) ViewBindings.findChildViewById(view, R.id.ivt_cancellation);
                    if (ivtCancellation != null) {
                        id = R.id.ivt_ID;
                        ItemViewText ivtId = (ItemViewText) ViewBindings.findChildViewById(view, R.id.ivt_ID);
                        if (ivtId != null) {
                            id = R.id.ivt_parent_invite;
                            ItemViewText ivtParentInvite = (ItemViewText) ViewBindings.findChildViewById(view, R.id.ivt_parent_invite);
                            if (ivtParentInvite != null) {
                                id = R.id.ivt_username;
                                ItemViewText ivtUsername = (ItemViewText) ViewBindings.findChildViewById(view, R.id.ivt_username);
                                if (ivtUsername != null) {
                                    LinearLayout root = (LinearLayout) view;
                                    mBinding = new MinePersonalBinding(root, btnLogout, header, ivtAccount, ivtCancellation,
                                            ivtId, ivtParentInvite, ivtUsername);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups above returns null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initView(View view) {
        // The controller goes straight to the cancellation item's listener and is not kept in a
        // field. findNavController throws if the view is outside a navigation host.
        NavController controller = Navigation.findNavController(view);
        ((TextView) ((i0_2) mBinding.header).f_2).setText(R.string.title_mine_info);
        ((RelativeLayout) ((i0_2) mBinding.header).b).setOnClickListener(new PersonalInfoClickListener(this, 0));
        ((Button) mBinding.logoutButton).setOnClickListener(new PersonalInfoClickListener(this, 1));

        //跳转到用户名修改界面
        ((ItemViewText) mBinding.username).setOnClickListener(new PersonalInfoClickListener(this, 2));

        //跳转到账号注销界面
        ((ItemViewText) mBinding.cancellation).setOnClickListener(new NavigationClickListener(controller, 0));

        //加载个人信息
        closeLoading();
        // Runs right after closeLoading and receives index 20 and this fragment.
        runOnUiThread(new androidx.activity.UiStepTask(20, this));
        // The cast holds because createPresenter returns this type. getView() must return an
        // attached view here, or the showLoading call fails.
        MinePersonalInfoPresenter infoPresenter = (MinePersonalInfoPresenter) presenter;
        infoPresenter.getView().showLoading();
        // The account state is requested after loading is shown; on success the callback reloads
        // the profile.
        ActivityUtil.execute(new MinePersonalInfoCallback(infoPresenter, 0));
    }

    @Override
    public final BasePresenter createPresenter() {
        // Returns a new presenter on each call. initView relies on the inherited presenter field
        // holding this instance.
        return new MinePersonalInfoPresenter();
    }
}
