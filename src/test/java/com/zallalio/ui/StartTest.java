/*
 * Runs the launch path with no stored login. The splash activity is set up, and one second of main
 * looper time passes so its delayed start fires. The intent it started is then fed into
 * LoginActivity, whose navigation host must show WelcomeFragment.
 */
package com.zallalio.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.zallalio.ui.login.LoginActivity;
import com.zallalio.ui.login.WelcomeFragment;
import com.zallalio.wallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The app's start: the splash screen leads a signed-out user to the login screen's welcome page. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashLeadsASignedOutUserToTheWelcomePage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idleFor advances the paused looper's clock by one second, running tasks posted with
        // delays up to that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // The splash's own intent starts LoginActivity, so any extras it added reach the login
        // screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        NavHostFragment host = (NavHostFragment) login.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment of the host is the page shown at the moment.
        Fragment page = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(WelcomeFragment.class, page.getClass());
    }
}
