/*
 * Checks that a finished task makes the exclusive reward claimable and that claiming it credits
 * the balance. The server is given the reward and the finished task before the activity opens, so
 * the page loads in its claimable state.
 */
package com.zallalio.ui.mine.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import com.zallalio.JobTest;
import com.zallalio.Zallalio;
import com.zallalio.wallet.R;

import common.AppInfo;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 41: the exclusive reward, claimable once its tasks are done. */
public class ExclusiveRewardJobTest extends JobTest {

    @Test
    public void userClaimsTheRewardOnceTheTaskIsDone() throws Exception {
        // Sets up a reward of 10 USDT that depends on one task, QUESTIONNAIRE.
        server.addActivity("EXCLUSIVE_REWARD", "Welcome reward", "USDT", "10", "QUESTIONNAIRE");
        Zallalio.app().sp().editor.putString("token", AppInfo.encode(server.issueToken("lee@mail.test"))).commit();
        // The task is finished before the activity is built, so its first load already sees the
        // reward as claimable.
        server.finishTask("lee@mail.test", "QUESTIONNAIRE");
        ExclusiveRewardActivity activity = Robolectric.buildActivity(ExclusiveRewardActivity.class).setup().get();
        Button claim = activity.findViewById(R.id.btn_ok);
        TextView amount = activity.findViewById(R.id.tv_claim_amount);
        // getText returns a CharSequence, so contentEquals compares its characters with "10".
        await(() -> "10".contentEquals(amount.getText()));
        assertTrue(claim.isEnabled());
        assertEquals("USDT", ((TextView) activity.findViewById(R.id.tv_amount_currency)).getText().toString());

        claim.performClick();
        // Waits for both effects of the claim: the balance credited on the server and the button
        // disabled in the page.
        await(() -> server.balance("lee@mail.test", "USDT").signum() > 0 && !claim.isEnabled());
        // compareTo ignores scale, so a balance of 10.00 still equals 10.
        assertEquals(0, new BigDecimal("10").compareTo(server.balance("lee@mail.test", "USDT")));
        assertFalse(claim.isEnabled());
    }
}
