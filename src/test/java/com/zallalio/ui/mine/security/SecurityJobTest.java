package com.zallalio.ui.mine.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.zallalio.JobTest;
import com.zallalio.Zallalio;
import com.zallalio.bean.UserInfo;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.AppApi;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.common.AldaVioFragment;
import com.zallalio.ui.mine.MineContainerActivity;
import com.zallalio.ui.mine.OperateVerifyFragment;
import com.zallalio.wallet.R;

import app.util.AppUtils;

import localserver.LocalServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import common.AppInfo;

/** A logged-in user sets or changes a login password and binds Google 2FA. */
public class SecurityJobTest extends JobTest {

    /** Stores the token and the user info the server returns for it, as the app does after login. */
    private MineContainerActivity openAsLoggedIn(String email, int type) throws InterruptedException {
        Zallalio.app().sp().editor.putString("token", AppInfo.encode(server.issueToken(email))).commit();
        AppApi.instance.getUserInfo(new ResultCallback() {
            @Override
            public void onResult(Result result) {
                Zallalio.app().updateUserInfo((UserInfo) result.getData());
            }

            @Override
            public void onError(String err) {
            }
        });
        await(() -> Zallalio.app().getUserInfo() != null);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MineContainerActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(MineContainerActivity.class, open).setup().get();
    }

    private static NavHostFragment host(MineContainerActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private static Fragment page(MineContainerActivity activity) {
        return host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void userSetsALoginPassword() throws Exception {
        MineContainerActivity activity = openAsLoggedIn("cat@mail.test", 2);
        Bundle args = new Bundle();
        args.putBoolean("is_new", true);
        host(activity).getNavController().navigate(R.id.action_accountSecFragment_to_addPwdFragment, args);
        await(() -> page(activity) instanceof PasswordFragment);

        Fragment pwdPage = page(activity);
        TextView mismatch = pwdPage.requireView().findViewById(R.id.tv_repwd_err);
        assertFalse(mismatch.isShown());
        ((EditText) pwdPage.requireView().findViewById(R.id.et_new_pwd)).setText("Secret123");
        ((EditText) pwdPage.requireView().findViewById(R.id.et_confirm_pwd)).setText("Secret124");
        pwdPage.requireView().findViewById(R.id.btn_ok).performClick();
        // a mismatch shows what is wrong
        assertTrue(mismatch.isShown());
        assertEquals(activity.getString(R.string.error_pwd_confirm), mismatch.getText().toString());
        ((EditText) pwdPage.requireView().findViewById(R.id.et_confirm_pwd)).setText("Secret123");
        pwdPage.requireView().findViewById(R.id.btn_ok).performClick();
        await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(activity.getString(R.string.tips_set_success), ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString());
    }

    /** Changing the login password: the security check first; its e-mail choice sends a code, its Google choice asks for the 2FA code. */
    @Test
    public void securityCheckSendsAnEmailCodeOrAsksForTheGoogleCode() throws Exception {
        String token = server.issueToken("eli@mail.test");
        call(token, "/api/v1/set/setPassword", "{\"password\":\"" + AppUtils.sha256Hex("Secret123") + "\"}");
        call(token, "/api/v1/set/getGoogleKey", null);
        call(token, "/api/v1/set/bindGoogle", "{\"verifyCode\":\"" + LocalServer.totp(server.googleKey("eli@mail.test")) + "\"}");
        MineContainerActivity activity = openAsLoggedIn("eli@mail.test", 2);
        AccountSecFragment sec = (AccountSecFragment) page(activity);
        await(() -> sec.userInfo != null);

        for (int choice : new int[]{R.id.btn_email, R.id.btn_google}) {
            sec.requireView().findViewById(R.id.ivt_login_pwd).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
            sec.popup.getContentView().findViewById(choice).performClick();
            await(() -> page(activity) instanceof AldaVioFragment && (choice == R.id.btn_google || server.lastCode("eli@mail.test") != null));
            TextView title = page(activity).requireView().findViewById(R.id.tv_op_title);
            assertEquals(activity.getString(choice == R.id.btn_email ? R.string.title_input_email_code : R.string.title_input_google_code), title.getText().toString());
            host(activity).getNavController().popBackStack();
            await(() -> page(activity) == sec);
        }
        assertTrue(server.lastCode("eli@mail.test") != null);
    }

    /** Google 2FA from the withdrawal settings: the Google switch is on once 2FA is bound. */
    @Test
    public void userBindsGoogle2FAWithTheCodeOfTheKeyShown() throws Exception {
        MineContainerActivity activity = openAsLoggedIn("dan@mail.test", 2);
        page(activity).requireView().findViewById(R.id.ivt_withdrawal_set).performClick();
        await(() -> page(activity) instanceof TransferSecSetFragment);
        page(activity).requireView().findViewById(R.id.sc_google).performClick();
        await(() -> page(activity) instanceof Google2FAFragment);
        Fragment keyPage = page(activity);
        TextView secret = keyPage.requireView().findViewById(R.id.tv_bind_code);
        await(() -> server.googleKey("dan@mail.test") != null && secret.getText().length() > 0);
        assertEquals(server.googleKey("dan@mail.test"), secret.getText().toString());

        keyPage.requireView().findViewById(R.id.btn_ok).performClick();
        await(() -> page(activity) instanceof OperateVerifyFragment);
        Fragment codePage = page(activity);
        ((EditText) codePage.requireView().findViewById(R.id.et_verify_code)).setText(LocalServer.totp(secret.getText().toString()));
        codePage.requireView().findViewById(R.id.btn_ok).performClick();
        await(() -> page(activity) instanceof TransferSecSetFragment);

        assertTrue(Zallalio.app().getUserInfo().isBindGoogle2fa());
        assertTrue(((Checkable) page(activity).requireView().findViewById(R.id.sc_google)).isChecked());
    }
}
