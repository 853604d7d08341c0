/*
 * One listener class serves several controls of FiatAccountFragment, branching on the action
 * number fixed at construction. It reads the fragment's binding and accountInfo at click time, not
 * when it is created. So a copy works once accountInfo has been filled, even if the listener was
 * attached before that.
 */
package com.zallalio.ui.home.myaccount;

import android.view.View;

import com.bumptech.glide.EventLog;
import com.zallalio.wallet.R;

import app.util.AppUtils;

public final class FiatAccountClickListener implements View.OnClickListener {
    // 0 closes the page, any other value copies the full account details
    public final int action;
    public final FiatAccountFragment fragment;

    public FiatAccountClickListener(FiatAccountFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                fragment.finish();
                break;
            default:
                // While accountInfo is null, the copy stops with a failure toast and logs no
                // event.
                if (fragment.accountInfo == null) {
                    fragment.showToast(fragment.getString(R.string.tips_copy_failure));
                } else {
                    // The copy event is logged only when details are actually available.
                    EventLog.event("deposit_copy_click");
                    // The text is the bank info heading, five bank label:value lines, a blank
                    // line, the agent heading, then five USD agent and middle bank lines, each
                    // ending in a newline, e.g. "Account name:" followed by the value. A null
                    // getter result is written as the text null by string concatenation.
                    String copyText = fragment.binding.tvBankInfo.getText().toString() + "\n" +
                            fragment.getString(R.string.lab_fiat_account_name) + ":" +
                            fragment.accountInfo.getAccountName() + "\n" +
                            fragment.getString(R.string.lab_fiat_account_no) + ":" +
                            fragment.accountInfo.getAccountNo() + "\n" +
                            fragment.getString(R.string.lab_fiat_bank_name) + ":" +
                            fragment.accountInfo.getBankName() + "\n" +
                            fragment.getString(R.string.lab_fiat_bank_swift) + ":" +
                            fragment.accountInfo.getBicSwiftCode() + "\n" +
                            fragment.getString(R.string.lab_fiat_bank_address) + ":" +
                            fragment.accountInfo.getBankAddress() + "\n" +
                            "\n" + fragment.binding.tvAgentBank.getText().toString() + "\n" +
                            fragment.getString(R.string.lab_agent_bank_name) + ":" +
                            fragment.accountInfo.getUsdAgentBankName() + "\n" +
                            fragment.getString(R.string.lab_agent_bank_swift) + ":" +
                            fragment.accountInfo.getUsdAgentBankSwiftCode() + "\n" +
                            fragment.getString(R.string.lab_middle_bank_name) + ":" +
                            fragment.accountInfo.getUsdMiddleBankName() + "\n" +
                            fragment.getString(R.string.lab_middle_bank_swift) + ":" +
                            fragment.accountInfo.getUsdMiddleBankSwiftCode() + "\n" +
                            fragment.getString(R.string.lab_middle_account_no) + ":" +
                            fragment.accountInfo.getUsdMiddleBankAccountNo() + "\n";
                    // Uses the fragment's activity as the clipboard context, then confirms with a
                    // success toast.
                    AppUtils.copyToClipboard(fragment.activity, copyText);
                    fragment.showToast(fragment.getString(R.string.tips_copy_success));
                }
                break;
        }
    }
}
