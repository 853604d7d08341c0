/*
 * Drives the e-mail sign-up flow in LoginActivity under Robolectric. It moves from the welcome
 * page to the e-mail page and submits an address. It then reads the code the test server recorded
 * for that address, types it on the verification page and confirms. It expects MainActivity to be
 * started and a user to be stored in the app. The page helper returns whichever fragment the
 * NavHostFragment's child manager currently marks as primary, so each step looks it up again after
 * navigating instead of keeping an old reference.
 */
package com.zallalio.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.zallalio.JobTest;
import com.zallalio.Zallalio;
import com.zallalio.ui.MainActivity;
import com.zallalio.wallet.R;

import org.junit.Test;
import org.robolectric.Robolectric;


/** Job 1: a new user signs up and logs in with an e-mail code, against the local server stand-in. */
public class EmailLoginJobTest extends JobTest {

    private static Fragment page(LoginActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void newUserLogsInWithTheCodeSentToTheirEmail() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getNavController().navigate(R.id.action_welcomeFragment_to_emailLoginFragment);
        // Idling the main looper runs the pending navigation, so the primary fragment is the
        // e-mail page when it is cast below.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        EmailLoginFragment emailPage = (EmailLoginFragment) page(activity);
        ((EditText) emailPage.requireView().findViewById(R.id.et_email)).setText("ann@mail.test");
        emailPage.requireView().findViewById(R.id.btn_next).performClick();
        // The click sends a request first, so the test waits for the verification page instead of
        // checking at once.
        await(() -> page(activity) instanceof EmailVerifyFragment);

        EmailVerifyFragment codePage = (EmailVerifyFragment) page(activity);
        String code = server.lastCode("ann@mail.test");
        assertNotNull(code);
        ((EditText) codePage.requireView().findViewById(R.id.et_verify_code)).setText(code);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((Button) codePage.requireView().findViewById(R.id.btn_ok)).performClick();
        // Peeking leaves the intent queued, so getNextStartedActivity below can still take it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(Zallalio.app().getUserInfo());
    }
}
