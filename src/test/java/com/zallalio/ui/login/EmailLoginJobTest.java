package com.zallalio.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.zallalio.JobTest;
import com.zallalio.Zallalio;
import com.zallalio.ui.MainActivity;
import com.zallalio.ui.SplashActivity;
import com.zallalio.ui.home.redbag.RedbagActivity;
import com.zallalio.wallet.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


/**
 * A new user signs up and logs in with an e-mail code, against the local server stand-in; a red-packet link
 * that reaches the splash screen opens the red-packet page after the login.
 */
public class EmailLoginJobTest extends JobTest {

    private static Fragment page(LoginActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void newUserLogsInWithTheCodeSentToTheirEmail() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://h5.samplewallet.example/red-packet?type=receive"));
        assertEquals(SplashActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.newIntent(link);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, shadowOf(splash.get()).getNextStartedActivity()).setup().get();
        ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getNavController().navigate(R.id.action_welcomeFragment_to_emailLoginFragment);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        EmailLoginFragment emailPage = (EmailLoginFragment) page(activity);
        ((EditText) emailPage.requireView().findViewById(R.id.et_email)).setText("ann@mail.test");
        emailPage.requireView().findViewById(R.id.btn_next).performClick();
        await(() -> page(activity) instanceof EmailVerifyFragment);

        EmailVerifyFragment codePage = (EmailVerifyFragment) page(activity);
        String code = server.lastCode("ann@mail.test");
        assertNotNull(code);
        EditText codeInput = codePage.requireView().findViewById(R.id.et_verify_code);
        TextView error = codePage.requireView().findViewById(R.id.tv_error);
        // The sixth digit sends the code.
        codeInput.setText(code.equals("000000") ? "111111" : "000000");
        await(() -> error.getVisibility() == android.view.View.VISIBLE);
        assertEquals(codePage.getString(R.string.error_verify_code), error.getText().toString());
        assertEquals("", codeInput.getText().toString());

        codeInput.setText(code);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(Zallalio.app().getUserInfo());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(RedbagActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
