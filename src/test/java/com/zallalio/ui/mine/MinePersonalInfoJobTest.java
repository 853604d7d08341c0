package com.zallalio.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import com.zallalio.JobTest;
import com.zallalio.Zallalio;
import com.zallalio.bean.UserAccount;
import com.zallalio.bean.UserInfo;
import com.zallalio.net.ApiClient;
import com.zallalio.ui.login.LoginActivity;
import com.zallalio.wallet.R;

import common.AppInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Logging out and the forced logout when the session is gone, from the personal info screen. */
public class MinePersonalInfoJobTest extends JobTest {

    /** What the app keeps after a login: the encoded token and the user. */
    private void logIn(String email) {
        Zallalio.app().sp().editor.putString("token", AppInfo.encode(server.issueToken(email))).commit();
        UserAccount account = new UserAccount();
        account.setUserAccount(email);
        account.setUserAccountType("email");
        List<UserAccount> accounts = new ArrayList<>();
        accounts.add(account);
        UserInfo user = new UserInfo();
        user.setUserAccountList(accounts);
        Zallalio.app().updateUserInfo(user);
    }

    /** The personal info screen (Mine tab → profile), i.e. MineContainerActivity with type 0. */
    private static MineContainerActivity openPersonalInfo() {
        return Robolectric.buildActivity(MineContainerActivity.class, new Intent().putExtra("type", 0)).setup().get();
    }

    private static Intent nextStarted() {
        return shadowOf(Zallalio.app()).peekNextStartedActivity();
    }

    @Test
    public void userLogsOutFromPersonalInfo() throws Exception {
        logIn("eve@mail.test");
        // the page reloads the profile; logout is tapped when the answer is in and stored, before the page shows it
        MineContainerActivity activity = Robolectric.buildActivity(MineContainerActivity.class, new Intent().putExtra("type", 0)).create().start().get();
        for (int i = 0; i < 1000 && (Zallalio.app().getUserInfo().getUserId() == null
                || ApiClient.instance.httpClient.dispatcher().runningCallsCount() > 0); i++) Thread.sleep(10);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.btn_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(0, login.getIntExtra("type", -1));
        assertEquals("", Zallalio.app().sp().getToken());
        assertNull(Zallalio.app().getUserInfo());
    }

    @Test
    public void expiredTokenSendsUserBackToLogin() throws Exception {
        logIn("fay@mail.test");
        // The server no longer knows the token (expired): it answers 510000.
        Zallalio.app().sp().editor.putString("token", AppInfo.encode("expired0token")).commit();
        openPersonalInfo();
        await(() -> nextStarted() != null);

        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(2, login.getIntExtra("type", -1));
        assertEquals("", Zallalio.app().sp().getToken());
    }

    @Test
    public void loginOnAnotherDeviceEndsThisSession() throws Exception {
        logIn("gus@mail.test");
        server.issueToken("gus@mail.test"); // logged in elsewhere: this token now answers 510001
        openPersonalInfo();
        await(() -> nextStarted() != null);

        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("type", -1));
        assertEquals("", Zallalio.app().sp().getToken());
    }
}
