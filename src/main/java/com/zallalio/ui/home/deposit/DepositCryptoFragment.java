/*
 * Shows the crypto deposit page for one asset. initData takes the currency and channel codes from
 * the Asset passed under "data", and createView inflates the layout into binding. initView reads
 * both the binding and the codes, so it depends on the other two having run first. It fills the
 * title, channel and tips, sends three kinds of tap to DepositClickListener and starts the account
 * request. The request shows loading through the presenter and hands the reply to a
 * CryptoAccountCallback built on that same presenter.
 */
package com.zallalio.ui.home.deposit;

import androidx.viewbinding.ViewBindings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;

import com.bumptech.glide.EventLog;
import com.zallalio.base.BaseFragment;
import com.zallalio.base.BaseMvpFragment;
import com.zallalio.base.BasePresenter;
import com.zallalio.base.BaseView;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.net.AppApi;
import com.zallalio.ui.home.presenter.CryptoDepositPresenter;
import com.zallalio.wallet.R;
import com.zallalio.widgets.BottomDialog;

import app.deposit.DepositClickListener;
import layout.FragmentIdOneInterestsBinding;
import app.task2.CryptoAccountCallback;

public class DepositCryptoFragment extends BaseMvpFragment<CryptoDepositPresenter> implements BaseView {

    /**
     * Set only in createView and null before it runs; initView and setTipsText both read it.
     */
    public FragmentIdOneInterestsBinding binding;
    public String currencyCode;
    /**
     * Shown in tv_channel and joined with currencyCode in the deposit tips.
     */
    public String channelCode;
    public BottomDialog tipsView;

    @Override
    public final void initData() {
        if (getArguments() == null)
            return;
        // A null asset leaves both codes as they were.
        Asset asset = (Asset) getArguments().getSerializable("data");
        if (asset != null) {
            currencyCode = asset.getCurrencyCode();
            channelCode = asset.getChannelCode();
        }
        // BTC forces its own channel whatever the asset says, and any other currency with a null
        // or empty channel falls back to ERC20. Example: USDT with channel "" becomes USDT/ERC20,
        // while USDT with TRC20 keeps TRC20.
        if (currencyCode.equals("BTC"))
            channelCode = "BTC";
        else if (TextUtils.isEmpty(channelCode))
            channelCode = "ERC20";
    }

    // Binds the layout views, failing on the first one that is missing
    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_crypto_deposit, null, false);
        // missingId always holds the ID being looked up, so when a lookup returns null the
        // exception below names that exact view.
        int missingId = R.id.header;
        View headerView = ViewBindings.findChildViewById(view, R.id.header);
        if (headerView != null) {
            i0_2 header = i0_2.b(headerView);
            missingId = R.id.img_address;
            ImageView imgAddress = (ImageView) ViewBindings.findChildViewById(view, R.id.img_address);
            if (imgAddress != null) {
                missingId = R.id.img_copy;
                ImageView imgCopy = (ImageView) ViewBindings.findChildViewById(view, R.id.img_copy);
                if (imgCopy != null) {
                    missingId = R.id.ll_channel;
                    // ll_channel is only checked for presence; it is not kept in the binding.
                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_channel) != null) {
                        missingId = R.id.tv_address;
                        TextView tvAddress = (TextView) ViewBindings.findChildViewById(view, R.id.tv_address);
                        if (tvAddress != null) {
                            missingId = R.id.tv_channel;
                            TextView tvChannel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_channel);
                            if (tvChannel != null) {
                                missingId = R.id.tv_deposit_tip1;
                                TextView tvDepositTip1 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_deposit_tip1);
                                if (tvDepositTip1 != null) {
                                    missingId = R.id.tv_deposit_tip3;
                                    TextView tvDepositTip3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_deposit_tip3);
                                    if (tvDepositTip3 != null) {
                                        missingId = R.id.tv_deposit_tip4;
                                        TextView tvDepositTip4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_deposit_tip4);
                                        if (tvDepositTip4 != null) {
                                            // The inflated root is cast to LinearLayout, so the
                                            // layout's top element must be one.
                                            LinearLayout root = (LinearLayout) view;
                                            binding = new FragmentIdOneInterestsBinding(root, header, imgAddress, imgCopy,
                                                    tvAddress, tvChannel, tvDepositTip1, tvDepositTip3, tvDepositTip4);
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * The numbers 0, 1 and 2 tell the shared DepositClickListener which tap it handles: header,
     * copy icon or channel label. What each one does is decided in that class.
     */
    @Override
    public final void initView(View view) {
        ((RelativeLayout) ((i0_2) binding.header).b).setOnClickListener(new DepositClickListener(this, 0));
        ((TextView) ((i0_2) binding.header).f_2).setText(getString(R.string.title_deposit_currency, currencyCode));
        ((ImageView) binding.imgCopy).setOnClickListener(new DepositClickListener(this, 1));
        ((TextView) binding.tvChannel).setOnClickListener(new DepositClickListener(this, 2));
        ((TextView) binding.tvChannel).setText(channelCode);
        // tip4 gets the currency with a leading dash, e.g. "-ETH".
        setTipsText("-" + currencyCode);
        CryptoDepositPresenter presenter = (CryptoDepositPresenter) this.presenter;
        String channel = channelCode;
        String currency = currencyCode;
        ((BaseFragment) presenter.getView()).showLoading();
        AppApi.instance.getCryptoAccountInfo(channel, currency, new CryptoAccountCallback(presenter, 1));
    }

    /**
     * initView casts the inherited presenter field to CryptoDepositPresenter, so this must return
     * that type.
     */
    @Override
    public final BasePresenter createPresenter() {
        return new CryptoDepositPresenter();
    }

    /**
     * symbol joins currency and channel, e.g. "USDT-ERC20"; tip1 uses it once, tip3 twice, and
     * tip4 gets only the passed string. It needs binding set and both codes settled, so it must
     * run after createView and initData.
     */
    public final void setTipsText(String tips) {
        String symbol = currencyCode + "-" + channelCode;
        ((TextView) binding.tvDepositTip1).setText(getString(R.string.tips_deposit_tips1, symbol));
        ((TextView) binding.tvDepositTip3).setText(getString(R.string.tips_deposit_tips3, symbol, symbol));
        ((TextView) binding.tvDepositTip4).setText(getString(R.string.tips_deposit_tips4, tips));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logged after super.onResume on every resume, not only on first display.
        EventLog.event("deposit_pageexp");
    }
}
