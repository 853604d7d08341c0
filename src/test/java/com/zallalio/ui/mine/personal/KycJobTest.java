package com.zallalio.ui.mine.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.JobTest;
import com.zallalio.Zallalio;
import com.zallalio.wallet.R;

import common.AppInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 37-39: the identity (KYC) level, its limits, and the verifications that raise it. */
public class KycJobTest extends JobTest {

    /** Stores the token as the app does after login. */
    private void logIn(String email) {
        Zallalio.app().sp().editor.putString("token", AppInfo.encode(server.issueToken(email))).commit();
    }

    /** Job 37: a new user sees level 0 as current, its limits from the server, and the verify button. */
    @Test
    public void newUserSeesLevelZeroLimitsAndCanStartVerification() throws Exception {
        logIn("kim@mail.test");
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

    /** Job 38: level 1 by a document and the face check; the server's verdict is shown. */
    @Test
    public void userPassesDocumentAndFaceCheck() throws Exception {
        logIn("sam@mail.test");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<KycVerifyActivity> controller = Robolectric.buildActivity(KycVerifyActivity.class).setup();
        NavController nav = ((NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        KycVerifyStep1Fragment step1 = (KycVerifyStep1Fragment) ((NavHostFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView documents = step1.requireView().findViewById(R.id.recycler_view);
        await(() -> documents.getAdapter().getItemCount() > 0 && documents.getChildCount() > 0);
        documents.getChildAt(0).performClick();
        step1.requireView().findViewById(R.id.btn).performClick();
        await(() -> step1.finishToken != null);

        // back from the face check's screen
        controller.pause().resume();
        await(() -> nav.getCurrentDestination().getId() == R.id.kycVerifyStep1Fragment2);
        View result = ((NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        assertEquals(controller.get().getString(R.string.lab_id_verify_succ), ((TextView) result.findViewById(R.id.tv_state)).getText().toString());
    }
}
