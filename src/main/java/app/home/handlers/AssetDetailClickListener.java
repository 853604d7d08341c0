package app.home.handlers;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.zallalio.ui.MainActivity;
import com.zallalio.ui.home.AssetDetailActivity;
import com.zallalio.ui.home.deposit.DepositActivity;
import com.zallalio.ui.home.transfer.TransferActivity;
import com.zallalio.wallet.R;

import app.account.AccountAuditStatus;
import app.account.AssetType;
import app.account.TransactionType;

/**
 * Buttons on the asset detail screen. Actions 0 to 4 close or navigate, and 5, 6 and any higher
 * value select pages 0, 1 and 2.
 */
public final class AssetDetailClickListener implements View.OnClickListener
{
    public final int action;
    public final AssetDetailActivity activity;

    public AssetDetailClickListener(AssetDetailActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        AssetDetailActivity activity = this.activity;
        switch(this.action)
        {
            case 0:
                activity.finish();
                break;
            // Deposit checks only the per-type deposit switch; the account-disabled check applies
            // to withdrawal only.
            case 1:
            {
                AssetManager manager = AssetManager.instance;
                if(manager.isForbidDeposit(activity.assetType))
                {
                    manager.showTipsDialog(activity, R.string.tips_forbid_deposit);
                }

                else
                {
                    Intent intent = new Intent(activity, DepositActivity.class);
                    intent.putExtra("operate_type", TransactionType.DEPOSIT.value);
                    intent.putExtra("data", activity.asset);
                    activity.startActivity(intent);
                }
                break;
            }
            case 2:
            {
                AssetManager manager = AssetManager.instance;
                // The disabled-account check runs first, so a disabled user sees that tip even if
                // withdrawal is also forbidden.
                if(manager.isUserDisable())
                {
                    manager.showTipsDialog(activity, R.string.tips_user_account_disable);
                }

                else if(manager.isForbidWithdrawal(activity.assetType))
                {
                    manager.showTipsDialog(activity, R.string.tips_forbid_withdrawal);
                }

                else
                {
                    // Withdrawal opens the transfer screen and passes the TRANSFER type as
                    // operate_type.
                    Intent intent = new Intent(activity, TransferActivity.class);
                    intent.putExtra("operate_type", TransactionType.TRANSFER.value);

                    // Fiat assets are only preselected once the audit has passed
                    if(activity.status == AccountAuditStatus.PASS || activity.assetType != AssetType.FIAT)
                    {
                        intent.putExtra("data", activity.asset);
                    }

                    activity.startActivity(intent);
                }
                break;
            }
            // Swap uses the same transfer screen and the same asset preselection rule as
            // withdrawal, but only the global swap switch gates it.
            case 3:
            {
                AssetManager manager = AssetManager.instance;
                if(manager.isForbidSwap())
                {
                    manager.showTipsDialog(activity, R.string.tips_forbid_swap);
                }

                else
                {
                    Intent intent = new Intent(activity, TransferActivity.class);
                    intent.putExtra("operate_type", TransactionType.SWAP.value);

                    if(activity.status == AccountAuditStatus.PASS || activity.assetType != AssetType.FIAT)
                    {
                        intent.putExtra("data", activity.asset);
                    }

                    activity.startActivity(intent);
                }
                break;
            }
            case 4:
            {
                // This opens the main screen on its record tab and closes the detail screen, so
                // going back does not return here.
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("type", "record");
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            // Page indices 0 to 2 have to match the pager's page order.
            case 5:
                ((ViewPager2) activity.binding.g).setCurrentItem(0);
                break;
            case 6:
                ((ViewPager2) activity.binding.g).setCurrentItem(1);
                break;
            default:
                ((ViewPager2) activity.binding.g).setCurrentItem(2);
                break;
        }
    }
}
