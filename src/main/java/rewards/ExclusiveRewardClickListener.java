package rewards;

import android.content.Intent;
import android.view.View;

import app.account.TransactionType;

import com.zallalio.ui.home.transfer.TransferActivity;
import com.zallalio.ui.mine.personal.KycVerifyActivity;
import com.zallalio.ui.mine.reward.ExclusiveRewardActivity;

/**
 * Buttons of the exclusive reward screen. Action 0 closes it, 1 claims the reward, 2 opens the
 * swap for the swap task and any other value opens the identity verification for the KYC task.
 * The questionnaire button gets its listener once the task progress is known.
 */
public final class ExclusiveRewardClickListener implements View.OnClickListener {
    public final int action;
    public final ExclusiveRewardActivity activity;

    public ExclusiveRewardClickListener(ExclusiveRewardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                ExclusiveRewardActivity.claimReward(activity);
                break;
            case 2: {
                // The transfer screen opens on its swap page, as from an asset's swap button.
                Intent intent = new Intent(activity, TransferActivity.class);
                intent.putExtra("operate_type", TransactionType.SWAP.value);
                activity.startActivity(intent);
                break;
            }
            default:
                activity.startActivity(new Intent(activity, KycVerifyActivity.class));
                break;
        }
    }
}
