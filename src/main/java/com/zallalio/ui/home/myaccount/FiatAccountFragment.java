/*
 * Shows the details of a fiat bank account that funds can be sent to. initData keeps the Asset
 * from the arguments, and createView inflates the layout and binds its views. initView then
 * attaches the header back action and copy-all button to FiatAccountClickListener and attaches a
 * copy listener to each of ten detail rows. It then requests the fiat account info through a
 * TaggedDelegate tagged 28 that holds this fragment. initView is not final, so DepositFiatFragment
 * extends it and changes only the title after it runs. The copy-all action reads accountInfo and
 * reports failure while it is still null.
 */
package com.zallalio.ui.home.myaccount;

import androidx.viewbinding.ViewBindings;
import app.adapter.ClickHandler;

import app.listener.TaggedDelegate;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;

import com.zallalio.base.BaseFragment;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.bean.rsp.FiatAccountRsp;
import com.zallalio.net.AppApi;
import com.zallalio.wallet.R;
import com.zallalio.widgets.ItemDepositView;

import app.popup.RatingInfo5Binding;

public class FiatAccountFragment extends BaseFragment {

    /**
     * Set only in createView. It is public so FiatAccountClickListener can read tvBankInfo and
     * tvAgentBank and DepositFiatFragment can retitle the header.
     */
    public RatingInfo5Binding binding;
    /**
     * Stays null when the fragment has no arguments.
     */
    public Asset asset;
    /**
     * Read by FiatAccountClickListener, which treats null as nothing loaded yet and refuses to
     * copy.
     */
    public FiatAccountRsp accountInfo;

    @Override
    public final void initData() {
        // Without arguments, asset stays null.
        if (getArguments() == null)
            return;
        // Uses the same "data" key as the crypto deposit page.
        asset = (Asset) getArguments().getSerializable("data");
    }

    // Binds the layout views, failing on the first one that is missing
    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_fiat_account, null, false);
        // missingId always holds the ID being looked up, so the exception below names the first
        // view that was not found.
        int missingId = R.id.btn_ok;
        Button btnOk = (Button) ViewBindings.findChildViewById(view, R.id.btn_ok);
        if (btnOk != null) {
            missingId = R.id.header;
            View headerView = ViewBindings.findChildViewById(view, R.id.header);
            if (headerView != null) {
                // The header view is wrapped before the next lookup; the binding keeps the
                // wrapper, not the raw view.
                i0_2 header = i0_2.b(headerView);
                missingId = R.id.ll_btn;
                // ll_btn, tv_point1 to tv_point3 and tv_tips1 to tv_tips3 are only checked for
                // presence. A missing one still fails, but none of them is kept in the binding.
                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_btn) != null) {
                    missingId = R.id.tv_account_name;
                    ItemDepositView tvAccountName = (ItemDepositView) ViewBindings.findChildViewById(view, R.id.tv_account_name);
                    if (tvAccountName != null) {
                        missingId = R.id.tv_account_no;
                        ItemDepositView tvAccountNo = (ItemDepositView) ViewBindings.findChildViewById(view, R.id.tv_account_no);
                        if (tvAccountNo != null) {
                            missingId = R.id.tv_agent_bank;
                            TextView tvAgentBank = (TextView) ViewBindings.findChildViewById(view, R.id.tv_agent_bank);
                            if (tvAgentBank != null) {
                                missingId = R.id.tv_bank_address;
                                ItemDepositView tvBankAddress = (ItemDepositView) ViewBindings.findChildViewById(view, R.id.tv_bank_address);
                                if (tvBankAddress != null) {
                                    missingId = R.id.tv_bank_info;
                                    TextView tvBankInfo = (TextView) ViewBindings.findChildViewById(view, R.id.tv_bank_info);
                                    if (tvBankInfo != null) {
                                        missingId = R.id.tv_bank_name;
                                        ItemDepositView tvBankName = (ItemDepositView) ViewBindings.findChildViewById(view, R.id.tv_bank_name);
                                        if (tvBankName != null) {
                                            missingId = R.id.tv_bank_swift;
                                            ItemDepositView tvBankSwift = (ItemDepositView) ViewBindings.findChildViewById(view, R.id.tv_bank_swift);
                                            if (tvBankSwift != null) {
                                                missingId = R.id.tv_point1;
                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_point1) != null) {
                                                    missingId = R.id.tv_point2;
                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_point2) != null) {
                                                        missingId = R.id.tv_point3;
                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_point3) != null) {
                                                            missingId = R.id.tv_tips1;
                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_tips1) != null) {
                                                                missingId = R.id.tv_tips2;
                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_tips2) != null) {
                                                                    missingId = R.id.tv_tips3;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_tips3) != null) {
                                                                        missingId = R.id.tv_usd_agent_bank_name;
                                                                        // The five USD agent and middle bank rows are bound
                                                                        // last, in the same order they appear in the copied
                                                                        // text.
                                                                        ItemDepositView tvUsdAgentBankName = (ItemDepositView) ViewBindings.findChildViewById(view, R.id.tv_usd_agent_bank_name);
                                                                        if (tvUsdAgentBankName != null) {
                                                                            missingId = R.id.tv_usd_agent_bank_swift;
                                                                            ItemDepositView tvUsdAgentBankSwift = (ItemDepositView) ViewBindings.findChildViewById(view, R.id.tv_usd_agent_bank_swift);
                                                                            if (tvUsdAgentBankSwift != null) {
                                                                                missingId = R.id.tv_usd_middle_account_no;
                                                                                ItemDepositView tvUsdMiddleAccountNo = (ItemDepositView) ViewBindings.findChildViewById(view, R.id.tv_usd_middle_account_no);
                                                                                if (tvUsdMiddleAccountNo != null) {
                                                                                    missingId = R.id.tv_usd_middle_bank_name;
                                                                                    ItemDepositView tvUsdMiddleBankName = (ItemDepositView) ViewBindings.findChildViewById(view, R.id.tv_usd_middle_bank_name);
                                                                                    if (tvUsdMiddleBankName != null) {
                                                                                        missingId = R.id.tv_usd_middle_bank_swift;
                                                                                        ItemDepositView tvUsdMiddleBankSwift = (ItemDepositView) ViewBindings.findChildViewById(view, R.id.tv_usd_middle_bank_swift);
                                                                                        if (tvUsdMiddleBankSwift != null) {
                                                                                            // The inflated root is cast to LinearLayout, so the
                                                                                            // layout's top element must be one.
                                                                                            LinearLayout root = (LinearLayout) view;
                                                                                            // The arguments must follow RatingInfo5Binding's
                                                                                            // parameter order. Most are ItemDepositView, so two
                                                                                            // swapped rows still compile but show data under the
                                                                                            // wrong labels.
                                                                                            binding = new RatingInfo5Binding(root, btnOk, header, tvAccountName,
                                                                                                    tvAccountNo, tvAgentBank, tvBankAddress, tvBankInfo, tvBankName,
                                                                                                    tvBankSwift, tvUsdAgentBankName, tvUsdAgentBankSwift,
                                                                                                    tvUsdMiddleAccountNo, tvUsdMiddleBankName,
                                                                                                    tvUsdMiddleBankSwift);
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
                                                    }
                                                }
                                            }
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
        // readable name such as the layout's ID name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Subclasses must call this first, because it attaches every listener and starts the account
     * request.
     */
    @Override
    public void initView(View view) {
        ((RelativeLayout) binding.header.b).setOnClickListener(new FiatAccountClickListener(this, 0));
        ((TextView) binding.header.f_2).setText(getString(R.string.title_global_account));
        ((Button) binding.btnOk).setOnClickListener(new FiatAccountClickListener(this, 1));
        // Each of the ten detail rows gets its own copy listener, separate from the copy-all
        // button.
        bindCopyListener((ItemDepositView) binding.tvAccountName);
        bindCopyListener((ItemDepositView) binding.tvAccountNo);
        bindCopyListener((ItemDepositView) binding.tvBankName);
        bindCopyListener((ItemDepositView) binding.tvBankSwift);
        bindCopyListener((ItemDepositView) binding.tvBankAddress);
        bindCopyListener((ItemDepositView) binding.tvUsdAgentBankName);
        bindCopyListener((ItemDepositView) binding.tvUsdAgentBankSwift);
        bindCopyListener((ItemDepositView) binding.tvUsdMiddleBankName);
        bindCopyListener((ItemDepositView) binding.tvUsdMiddleBankSwift);
        bindCopyListener((ItemDepositView) binding.tvUsdMiddleAccountNo);
        // The request starts only after every listener is attached; the delegate tagged 28 gets
        // this fragment to work on.
        AppApi.instance.getFiatAccountInfo(new TaggedDelegate(28, this));
    }

    /**
     * Wraps the row in a ClickHandler built with 6, this fragment and the row itself, so the
     * handler knows which row was tapped. What 6 selects is decided in ClickHandler.
     */
    public final void bindCopyListener(ItemDepositView itemDepositView) {
        itemDepositView.setCopyListener(new ClickHandler(6, this, itemDepositView));
    }
}
