/*
 * Performs one of several UI updates on the transfer fragment, chosen by action code, and is
 * posted through runOnUiThread. Codes 0 and 1 stop the pull-to-refresh spinner. Code 2 rebuilds
 * the form for the current mode: swap mode shows the exchange rows and requests the swap pair,
 * while transfer mode shows the transfer rows and loads fee config. Code 3 builds a sheet with
 * email and Google 2FA switches, and code 4 shows a success toast. Code 5 finishes a swap by
 * clearing amounts and cached swap data, then requesting the pair again. Any other code restarts a
 * 15-second animator when a target asset is set.
 */
package com.zallalio.ui.home.transfer;

import androidx.viewbinding.ViewBindings;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.account.AssetType;
import app.account.TransactionType;
import app.adapter.ClickHandler;
import app.animation.DispatchAnimatorListener;
import helpers.AnimatorHolder;
import app.popup.TransferBinding;

import com.common.widgets.timepicker.DispatchUpdateListener;
import com.zallalio.Zallalio;
import com.zallalio.base.BaseActivity;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.ui.home.presenter.TransferPresenter;
import com.zallalio.wallet.R;
import com.zallalio.widgets.BottomDialog;

public final class TransferUiTask2 implements Runnable {
    public final int action;
    public final TransferFragment fragment;

    /** Attaches the fragment's two amount watchers; taken off first, they never stand twice on a rebuilt form. */
    private void attachAmountWatchers() {
        fragment.binding.etSendAmount.removeTextChangedListener(fragment.sendAmountWatcher);
        fragment.binding.etSendAmount.addTextChangedListener(fragment.sendAmountWatcher);
        fragment.binding.etToAmount.removeTextChangedListener(fragment.toAmountWatcher);
        fragment.binding.etToAmount.addTextChangedListener(fragment.toAmountWatcher);
    }

    public TransferUiTask2(TransferFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                fragment.binding.swipeRefreshLayout.setRefreshing(false);
                break;
            case 1:
                fragment.binding.swipeRefreshLayout.setRefreshing(false);
                break;
            case 2:
                // Only an operateType equal to SWAP.value takes the swap layout; every other value
                // gets the transfer layout.
                if(fragment.operateType== TransactionType.SWAP.value){
                    //兑换 输入监听
                    attachAmountWatchers();
                    // The clear happens after the watchers are attached, so toAmountWatcher
                    // receives this change.
                    fragment.binding.etToAmount.setText("");
                    fragment.binding.llSwap.setVisibility(View.VISIBLE);
                    fragment.binding.llSwapRate.setVisibility(View.VISIBLE);
                    fragment.binding.llTransfer.setVisibility(View.GONE);
                    fragment.binding.llTransferRemark.setVisibility(View.GONE);
                    fragment.binding.progressBar.setProgress(0);
                    // The rate label needs both currency codes. If either asset is null, both
                    // slots get the def_amount_str placeholder instead.
                    if (fragment.asset != null && fragment.toAsset != null) {
                        fragment.binding.tvRate.setText(fragment.getString(R.string.tips_rate, fragment.asset.getCurrencyCode(), fragment.toAsset.getCurrencyCode()));
                    } else {
                        fragment.binding.tvRate.setText(fragment.getString(R.string.tips_rate, fragment.getString(R.string.def_amount_str), fragment.getString(R.string.def_amount_str)));
                    }
                    fragment.updateAssetViews(fragment.binding.imgToLogo, fragment.binding.tvToCurrency, fragment.toAsset);
                    fragment.updateAssetViews(fragment.binding.imgFromLogo, fragment.binding.tvFromCurrency, fragment.asset);
                    fragment.presenter.requestSwapPair(false,fragment.asset, fragment.toAsset);
                    // In swap mode tvMax gets click code 7 and tvAvailable gets code 8. The
                    // transfer branch rebinds tvMax to code 5, so each rebuild replaces the
                    // earlier listener.
                    fragment.binding.tvMax.setOnClickListener(new TransferClickListener(fragment, 7));
                    fragment.binding.tvAvailable.setOnClickListener(new TransferClickListener(fragment, 8));
                }else{
                    //转账 输入监听
                    attachAmountWatchers();
                    fragment.cancelAnimation();
                    fragment.binding.llTransfer.setVisibility(View.VISIBLE);
                    fragment.binding.llSwap.setVisibility(View.GONE);
                    fragment.binding.llSwapRate.setVisibility(View.GONE);
                    fragment.updateAddressBookVisibility();
                    fragment.updateAssetViews(fragment.binding.imgFromLogo, fragment.binding.tvFromCurrency, fragment.asset);
                    // This uses the same fiat/crypto split as an address pick, but the fee mode
                    // comes from fragment.feeMode instead of a fixed 1 or 2.
                    if(fragment.asset!=null&&fragment.asset.getAssetCode()!= AssetType.CRYPTO.getCode()){
                        fragment.presenter.loadFiatCfgWhenReady(fragment.asset,fragment.feeMode);
                    }else{
                        fragment.presenter.loadCryptoCfgAfterAssets(fragment.network, fragment.asset,fragment.feeMode);
                    }
                    fragment.binding.tvMax.setOnClickListener(new TransferClickListener(fragment,5));
                }
                break;
            case 3:
                View view = fragment.activity.getLayoutInflater().inflate(R.layout.pop_transfer_sec, null, false);
                // id always holds the view looked up last, so when a lookup returns null the
                // exception below names that view.
                int id = R.id.img_close;
                ImageView imgClose = (ImageView) ViewBindings.findChildViewById(view, R.id.img_close);
                if (imgClose != null) {
                    LinearLayout layout = (LinearLayout) view;
                    id = R.id.switch_email;
                    Switch switchEmail = (Switch) ViewBindings.findChildViewById(view, R.id.switch_email);
                    if (switchEmail != null) {
                        id = R.id.switch_google;
                        Switch switchGoogle = (Switch) ViewBindings.findChildViewById(view, R.id.switch_google);
                        if (switchGoogle != null) {
                            id = R.id.tv_tips;
                            TextView tvTips = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tips);
                            if (tvTips != null) {
                                id = R.id.tv_title;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                if (tvTitle != null) {
                                    // The root LinearLayout is passed both as the binding root and
                                    // as a member view, and the dialog likewise gets it twice.
                                    TransferBinding binding = new TransferBinding(layout, imgClose, layout, switchEmail, switchGoogle);
                                    fragment.loadingDialog = new BottomDialog(fragment.activity, layout, layout);
                                    imgClose.setOnClickListener(new TransferClickListener(fragment, 14));
                                    // The email switch always starts checked, while the Google
                                    // switch mirrors whether the signed-in user has Google 2FA
                                    // bound.
                                    switchEmail.setChecked(true);
                                    switchEmail.setOnClickListener(new ClickHandler(9, fragment, binding));
                                    switchGoogle.setChecked(Zallalio.app().getUserInfo().isBindGoogle2fa());
                                    switchGoogle.setOnClickListener(new TransferClickListener(fragment, 15));
                                    fragment.loadingDialog.show(fragment.binding.root);
                                    // This break is reached only when all five views were found.
                                    // Any null lookup falls through to the throw.
                                    break;
                                }
                            }
                        }
                    }
                }
                // a view required by the popup layout is missing
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            // Listed before cases 4 and 5, default still runs only for codes other than 0 to 5.
            default:
                // With no target asset, nothing is started.
                if (fragment.toAsset != null) {
                    // The animator is built on first use, counting 0 to 100 over 15,000 ms with an
                    // update listener and an animator listener. Later runs reuse the same
                    // instance.
                    if (fragment.animator == null) {
                        synchronized (fragment) {
                            fragment.animator = ValueAnimator.ofInt(0, 100);
                            fragment.animator.addUpdateListener(new DispatchUpdateListener(2, fragment));
                            fragment.animator.setDuration(1000 * 15);
                            fragment.animator.addListener(new DispatchAnimatorListener(7, fragment));
                        }
                    }
                    // Any run in progress is cancelled and destroyed2 is set false, then the
                    // animator starts again from 0.
                    fragment.cancelAnimation();
                    fragment.destroyed2 = false;
                    fragment.animator.start();
                }
                break;
            case 4:
                String msg = fragment.getString(R.string.tips_update_success);
                fragment.showToast(msg);
                break;
            case 5:
                msg = fragment.getString(R.string.tips_swap_success);
                ((BaseActivity)fragment.activity).showStateToast(true, msg);
                fragment.dismissDialogs();
                // Clearing both amount fields also notifies the attached amount watchers.
                fragment.binding.etSendAmount.setText("");
                fragment.binding.etToAmount.setText("");
                TransferPresenter presenter = fragment.presenter;
                AnimatorHolder helper = presenter.swapHelper;
                // Clearing the held pairs, assets and audit status first means the request below
                // keeps nothing from the previous swap.
                helper.firstList=null;
                helper.secondList=null;
                helper.status=null;
                //刷新
                Asset fromAsset = fragment.asset;
                Asset toAsset = fragment.toAsset;
                // The pair is requested again for the same from and to assets, now with the cached
                // data emptied.
                presenter.requestSwapPair(false,fromAsset, toAsset);
                break;
        }
    }
}
