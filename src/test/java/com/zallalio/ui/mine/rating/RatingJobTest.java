package com.zallalio.ui.mine.rating;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.listener2.MineFragment;

import com.zallalio.JobTest;
import com.zallalio.Zallalio;
import com.zallalio.ui.mine.personal.PhoneAreaActivity;
import com.zallalio.wallet.R;

import common.AppInfo;
import country.Country;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/** Applying for a credit rating from the Mine tab: the user's phone, then the identity (document and face check). */
public class RatingJobTest extends JobTest {

    private static NavHostFragment host(RatingActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    @Test
    public void newApplicantVerifiesTheirPhoneAndIdentity() throws Exception {
        Zallalio.app().sp().editor.putString("token", AppInfo.encode(server.issueToken("max@mail.test"))).commit();
        // the rating row asks the server for the state (0 for a new user) and opens the rating with it
        MineFragment mine = mineTab();
        mine.requireView().findViewById(R.id.rl_rating).performClick();
        await(() -> shadowOf(mine.requireActivity()).peekNextStartedActivity() != null);
        ActivityController<RatingActivity> controller = Robolectric.buildActivity(RatingActivity.class,
                shadowOf(mine.requireActivity()).getNextStartedActivity()).setup();
        RatingActivity activity = controller.get();
        View page = host(activity).getChildFragmentManager().getPrimaryNavigationFragment().requireView();

        // the area code comes from the picker
        page.findViewById(R.id.tv_code).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        ActivityController<PhoneAreaActivity> picker = Robolectric.buildActivity(PhoneAreaActivity.class, pick).setup();
        await(() -> !picker.get().countryItems.isEmpty());
        Country hk = null;
        for (Country c : picker.get().countryItems) if ("852".equals(c.phoneCode)) hk = c;
        picker.get().onItemClick(hk);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker.get()).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("+852", ((TextView) page.findViewById(R.id.tv_code)).getText().toString());

        ((EditText) page.findViewById(R.id.et_phone)).setText("51234567");
        page.findViewById(R.id.tv_get_verify_code).performClick();
        await(() -> server.lastCode("+85251234567") != null);
        String code = server.lastCode("+85251234567");
        assertNotNull(code);
        ((EditText) page.findViewById(R.id.et_code)).setText(code);
        page.findViewById(R.id.btn).performClick();
        await(() -> host(activity).getNavController().getCurrentDestination().getId() == R.id.ratingKycFragment);
        assertEquals(R.id.ratingKycFragment, host(activity).getNavController().getCurrentDestination().getId());

        // the identity step: a document and the face check in its own screen, then the rating's state page
        checkDocumentAndFace(controller);
        assertEquals(R.id.ratingStateFragment, host(activity).getNavController().getCurrentDestination().getId());
        // the state page tells what the next step is
        View state = host(activity).getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.layout2);
        assertEquals(activity.getString(R.string.rating_tips_info), ((TextView) state.findViewById(R.id.tv_tips2)).getText().toString());

        // the personal information: four pages of choices and typed fields, then the emergency contacts
        state.findViewById(R.id.btn_personal_info).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int i = 0; i < 4; i++) fillInfoPage(host(activity));
        assertEquals(R.id.ratingInfo5Fragment, host(activity).getNavController().getCurrentDestination().getId());

        // a contact's icon asks for the contacts permission; once it is granted, the contacts open
        host(activity).getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.img_contact1).performClick();
        ShadowActivity.PermissionsRequest ask = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS}, ask.requestedPermissions);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /** One personal information page: each choice takes its picker's first option, each field some text; then the next page. */
    private static void fillInfoPage(NavHostFragment host) {
        RatingBaseFragment page = (RatingBaseFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        Deque<View> views = new ArrayDeque<>(List.of(page.requireView()));
        while (!views.isEmpty()) {
            View view = views.pop();
            if (view instanceof ViewGroup group) {
                for (int i = 0; i < group.getChildCount(); i++) views.push(group.getChildAt(i));
            } else if (view instanceof EditText field) {
                field.setText("1 Harbour Road");
            } else if (view instanceof TextView choice && !(view instanceof Button) && choice.hasOnClickListeners() && choice.length() == 0) {
                choice.performClick();
                RecyclerView options = page.picker.getContentView().findViewById(R.id.recycler_view);
                layout(page.picker.getContentView());
                options.getChildAt(0).performClick();
            }
        }
        page.requireView().findViewById(R.id.btn_next).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
