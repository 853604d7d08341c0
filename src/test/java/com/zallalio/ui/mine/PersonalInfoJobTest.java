package com.zallalio.ui.mine;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.zallalio.JobTest;
import com.zallalio.Zallalio;
import com.zallalio.bean.UserInfo;
import com.zallalio.wallet.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import common.AppInfo;

/** A logged-in user opens the personal info page and changes their username. */
public class PersonalInfoJobTest extends JobTest {

    @Test
    public void userChangesTheirUsername() throws Exception {
        Zallalio.app().sp().editor.putString("token", AppInfo.encode(server.issueToken("bob@mail.test"))).commit();
        UserInfo me = new UserInfo();
        me.setUserAccount("bob@mail.test");
        Zallalio.app().updateUserInfo(me);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), MineContainerActivity.class).putExtra("type", 0);
        MineContainerActivity activity = Robolectric.buildActivity(MineContainerActivity.class, open).setup().get();
        await(() -> Zallalio.app().getUserInfo().getUserId() != null);
        Fragment page = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();

        page.requireView().findViewById(R.id.ivt_username).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_username)).setText("Bobby");
        dialog.findViewById(R.id.btn_ok).performClick();
        await(() -> "Bobby".equals(Zallalio.app().getUserInfo().getUsername()));

        assertEquals("Bobby", Zallalio.app().getUserInfo().getUsername());
    }
}
