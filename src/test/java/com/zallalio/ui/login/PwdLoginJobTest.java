package com.zallalio.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.util.AppUtils;

import com.zallalio.JobTest;
import com.zallalio.Zallalio;
import com.zallalio.ui.MainActivity;
import com.zallalio.wallet.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Password login with an e-mail code as second factor, and the forgotten-password reset. */
public class PwdLoginJobTest extends JobTest {

    private static Fragment page(LoginActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The password login for the e-mail, opened as the code screen's "password login" button opens it. */
    private static LoginActivity openPwdLogin(String email) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("email", email);
        ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getNavController().navigate(R.id.pwdLoginFragment, args);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void typePassword(LoginActivity activity, String pwd) {
        PwdLoginFragment pwdPage = (PwdLoginFragment) page(activity);
        ((EditText) pwdPage.requireView().findViewById(R.id.et_pwd)).setText(pwd);
        pwdPage.requireView().findViewById(R.id.btn_ok).performClick();
    }

    /** Types the code the server sent and confirms it on the second-factor screen. */
    private void enterCode(LoginActivity activity, String email, String businessType) throws Exception {
        await(() -> server.lastCode(email, businessType) != null);
        LoginAldaVioFragment codePage = (LoginAldaVioFragment) page(activity);
        ((EditText) codePage.requireView().findViewById(R.id.et_verify_code)).setText(server.lastCode(email, businessType));
        codePage.requireView().findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void userLogsInWithPasswordAndEmailCode() throws Exception {
        // Ben set his password earlier, while logged in.
        String token = server.issueToken("ben@mail.test");
        HttpURLConnection set = (HttpURLConnection) new URL(server.baseUrl() + "/api/v1/set/setPassword").openConnection();
        set.setRequestMethod("POST");
        set.setRequestProperty("Token", token);
        set.setDoOutput(true);
        try (OutputStream out = set.getOutputStream()) {
            out.write(("{\"password\":\"" + AppUtils.sha256Hex("Secret123") + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, set.getResponseCode());

        LoginActivity activity = openPwdLogin("ben@mail.test");
        typePassword(activity, "Secret123");
        await(() -> page(activity) instanceof LoginAldaVioFragment);
        enterCode(activity, "ben@mail.test", "login");
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ben@mail.test", Zallalio.app().getUserInfo().getEmail());
    }

    @Test
    public void userResetsForgottenPasswordAndLogsInWithIt() throws Exception {
        server.issueToken("cat@mail.test");
        LoginActivity activity = openPwdLogin("cat@mail.test");
        page(activity).requireView().findViewById(R.id.btn_forget_pwd).performClick();
        await(() -> page(activity) instanceof PwdResetFragment);

        PwdResetFragment resetPage = (PwdResetFragment) page(activity);
        ((EditText) resetPage.requireView().findViewById(R.id.et_new_pwd)).setText("NewPass99");
        ((EditText) resetPage.requireView().findViewById(R.id.et_confirm_pwd)).setText("NewPass99");
        resetPage.requireView().findViewById(R.id.btn_ok).performClick();
        resetPage.loadingDialog.getContentView().findViewById(R.id.btn_email).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        enterCode(activity, "cat@mail.test", "verify");
        await(() -> page(activity) instanceof PwdLoginFragment);

        // Back on the password login, the new password is accepted: the second-factor screen opens.
        typePassword(activity, "NewPass99");
        await(() -> page(activity) instanceof LoginAldaVioFragment);
        assertNotNull(server.lastCode("cat@mail.test", "login"));
    }
}
