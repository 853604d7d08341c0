package com.zallalio.ui.mine.cancellation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.zallalio.JobTest;
import com.zallalio.Zallalio;
import com.zallalio.bean.UserInfo;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.AppApi;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.common.AldaVioFragment;
import com.zallalio.ui.login.LoginActivity;
import com.zallalio.ui.mine.MineContainerActivity;
import com.zallalio.wallet.R;

import common.AppInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Deleting one's account, confirmed by an e-mail code. */
public class CancellationJobTest extends JobTest {

    private static Fragment page(MineContainerActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void userDeletesTheirAccountAfterTheEmailCode() throws Exception {
        // logged in: the token and the user as the login stores them
        Zallalio.app().sp().editor.putString("token", AppInfo.encode(server.issueToken("eve@mail.test"))).commit();
        AppApi.instance.getUserInfo(new ResultCallback() {
            public void onResult(Result r) {
                Zallalio.app().updateUserInfo((UserInfo) r.getData());
            }

            public void onError(String err) {
            }
        });
        await(() -> Zallalio.app().getUserInfo() != null);

        UserInfo before = Zallalio.app().getUserInfo();
        MineContainerActivity activity = Robolectric.buildActivity(MineContainerActivity.class, new Intent().putExtra("type", 0)).setup().get();
        // the page reloads the profile from the server first
        await(() -> Zallalio.app().getUserInfo() != before);
        page(activity).requireView().findViewById(R.id.ivt_cancellation).performClick();
        await(() -> page(activity) instanceof CancellationStep1Fragment);
        page(activity).requireView().findViewById(R.id.btn_next).performClick();
        await(() -> page(activity) instanceof CancellationStep2Fragment);
        CancellationStep2Fragment step2 = (CancellationStep2Fragment) page(activity);
        // the deletion waits for the agreement
        assertFalse(step2.requireView().findViewById(R.id.btn_cancellation).isEnabled());
        ((CheckBox) step2.requireView().findViewById(R.id.cb_agree)).setChecked(true);
        assertTrue(step2.requireView().findViewById(R.id.btn_cancellation).isEnabled());
        step2.requireView().findViewById(R.id.btn_cancellation).performClick();
        step2.verifyDialog.getContentView().findViewById(R.id.btn_email).performClick();
        await(() -> page(activity) instanceof AldaVioFragment && server.lastCode("eve@mail.test") != null);

        ((EditText) page(activity).requireView().findViewById(R.id.et_verify_code)).setText(server.lastCode("eve@mail.test"));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", Zallalio.app().sp().getToken());
        // the server now refuses the account
        int[] code = {-1};
        AppApi.instance.preLogin("{\"account\":\"eve@mail.test\"}", new ResultCallback() {
            public void onResult(Result r) {
                code[0] = r.getCode();
            }

            public void onError(String err) {
            }
        });
        await(() -> code[0] != -1);
        assertEquals(510209, code[0]);
    }
}
