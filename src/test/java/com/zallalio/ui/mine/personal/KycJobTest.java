package com.zallalio.ui.mine.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zallalio.JobTest;
import com.zallalio.Zallalio;
import com.zallalio.wallet.R;

import common.AppInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs 37-39: the identity (KYC) level, its limits, and the verifications that raise it. */
public class KycJobTest extends JobTest {

    /** Job 37: a new user sees level 0 as current, its limits from the server, and the verify button. */
    @Test
    public void newUserSeesLevelZeroLimitsAndCanStartVerification() throws Exception {
        Zallalio.app().sp().editor.putString("token", AppInfo.encode(server.issueToken("kim@mail.test"))).commit();
        IDInterestsActivity activity = Robolectric.buildActivity(IDInterestsActivity.class).setup().get();
        await(() -> activity.quotaConfList != null);

        View page = ((IdInterestsFragment) activity.fragments.get(0)).requireView();
        assertEquals("1,000 USD", ((TextView) page.findViewById(R.id.tv_crypto_send_limit)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_current_level).getVisibility());
        Button verify = page.findViewById(R.id.btn);
        assertEquals(activity.getString(R.string.btn_kyc_verify), verify.getText().toString());
        verify.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(KycVerifyActivity.class.getName(), next.getComponent().getClassName());
    }
}
