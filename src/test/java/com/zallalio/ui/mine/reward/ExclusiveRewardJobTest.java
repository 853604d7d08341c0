package com.zallalio.ui.mine.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import app.listener2.MineFragment;

import com.zallalio.JobTest;
import com.zallalio.Zallalio;
import com.zallalio.bean.UserInfo;
import com.zallalio.ui.common.WebViewActivity;
import com.zallalio.ui.mine.MineContainerActivity;
import com.zallalio.wallet.R;

import common.AppInfo;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The exclusive reward, reached from the Mine tab, claimable once its tasks (KYC, a swap, the questionnaire) are done. */
public class ExclusiveRewardJobTest extends JobTest {
    static final String ME = "lee@mail.test";

    @Test
    public void userOpensTheRewardFromTheMineTabAnswersTheQuestionnaireAndClaims() throws Exception {
        server.addActivity("EXCLUSIVE_REWARD", "Welcome reward", "USDT", "10", "KYC", "SWAP", "QUESTIONNAIRE");
        Zallalio.app().sp().editor.putString("token", AppInfo.encode(server.issueToken(ME))).commit();
        UserInfo me = new UserInfo();
        me.setUserAccount(ME);
        Zallalio.app().updateUserInfo(me);
        // the KYC and swap tasks, done before
        passKyc();
        server.deposit(ME, "USDT", "20");
        swap("USDT", "USD", 1, "10", "0.02");

        // the Mine tab's join-activity text opens the reward center
        MineFragment mine = mineTab();
        mine.requireView().findViewById(R.id.tv_join_activity).performClick();
        Intent center = shadowOf(mine.requireActivity()).getNextStartedActivity();
        assertEquals(7, center.getIntExtra("type", -1));
        MineContainerActivity container = Robolectric.buildActivity(MineContainerActivity.class, center).setup().get();
        ActivityController<ExclusiveRewardActivity> controller = Robolectric.buildActivity(ExclusiveRewardActivity.class,
                shadowOf(container).getNextStartedActivity()).setup();
        ExclusiveRewardActivity activity = controller.get();
        Button claim = activity.findViewById(R.id.btn_ok);
        TextView amount = activity.findViewById(R.id.tv_claim_amount);
        await(() -> "10".contentEquals(amount.getText()));
        assertEquals("USDT", ((TextView) activity.findViewById(R.id.tv_amount_currency)).getText().toString());
        assertFalse(claim.isEnabled());

        // the questionnaire opens its page; answered there, the reward page is back with the claim open
        activity.findViewById(R.id.btn_question_task).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.samplewallet.example/questionnaire", page.getStringExtra("url"));
        controller.pause();
        server.finishTask(ME, "QUESTIONNAIRE");
        controller.resume();
        await(claim::isEnabled);
        assertTrue(claim.isEnabled());

        claim.performClick();
        await(() -> server.balance(ME, "USDT").compareTo(BigDecimal.TEN) > 0 && !claim.isEnabled());
        assertEquals(0, new BigDecimal("20").compareTo(server.balance(ME, "USDT")));
        assertFalse(claim.isEnabled());
    }
}
