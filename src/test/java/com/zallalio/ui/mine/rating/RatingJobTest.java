/*
 * Drives a credit-rating application from its phone-verification step to the identity step. The
 * activity is opened in state 0, the area code is picked through the real picker activity, and the
 * picker's result is fed back by hand. The code the server sent is typed in, and the test checks
 * that navigation lands on the identity fragment.
 */
package com.zallalio.ui.mine.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.zallalio.JobTest;
import com.zallalio.Zallalio;
import com.zallalio.ui.mine.personal.PhoneAreaActivity;
import com.zallalio.wallet.R;

import common.AppInfo;
import country.Country;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Job 40: applying for a credit rating, whose first step verifies the user's phone. */
public class RatingJobTest extends JobTest {

    /**
     * Looks the nav host up by id on each call, so after navigation the current controller and
     * destination are read rather than a saved copy.
     */
    private static NavHostFragment host(RatingActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    @Test
    public void newApplicantVerifiesTheirPhoneAndGoesOnToIdentity() throws Exception {
        // The token is committed before the activity is built, so the requests it makes on startup
        // already carry the user's identity.
        Zallalio.app().sp().editor.putString("token", AppInfo.encode(server.issueToken("max@mail.test"))).commit();
        // state 0 (phone not verified), as checkRatingState answers for a new user
        RatingActivity activity = Robolectric.buildActivity(RatingActivity.class, new Intent().putExtra("data", 0)).setup().get();
        // Holds the current page's root view; its fields are looked up from this view for the rest
        // of the test, so the page must not change before the final click.
        View page = host(activity).getChildFragmentManager().getPrimaryNavigationFragment().requireView();

        // the area code comes from the picker
        page.findViewById(R.id.tv_code).performClick();
        // The click only records the picker launch under Robolectric, so the launched Intent is
        // taken here and the picker is built from it.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        ActivityController<PhoneAreaActivity> picker = Robolectric.buildActivity(PhoneAreaActivity.class, pick).setup();
        // The country list loads asynchronously, so a lookup before this wait could miss the
        // entry.
        await(() -> !picker.get().countryItems.isEmpty());
        Country hk = null;
        // Keeps the last country whose code is 852; if none matches, hk stays null and that null
        // reaches onItemClick.
        for (Country c : picker.get().countryItems) if ("852".equals(c.phoneCode)) hk = c;
        picker.get().onItemClick(hk);
        // The picker's result Intent is handed back with the original request Intent, as if the
        // system had returned it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker.get()).getResultIntent());
        // Idling the main looper runs the result handling that is still queued, so the code label
        // is updated before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The label shows the picked code with a leading plus.
        assertEquals("+852", ((TextView) page.findViewById(R.id.tv_code)).getText().toString());

        ((EditText) page.findViewById(R.id.et_phone)).setText("51234567");
        // The number sent is the area code plus the typed digits, 852 followed by 51234567, which
        // is the "+85251234567" key asked of the server below.
        page.findViewById(R.id.tv_get_verify_code).performClick();
        // Sending the code is asynchronous, so the test waits until the server has recorded one
        // for that number.
        await(() -> server.lastCode("+85251234567") != null);
        String code = server.lastCode("+85251234567");
        assertNotNull(code);
        ((EditText) page.findViewById(R.id.et_code)).setText(code);
        page.findViewById(R.id.btn).performClick();
        // Submitting the code moves the rating flow on to the identity fragment.
        await(() -> host(activity).getNavController().getCurrentDestination().getId() == R.id.ratingKycFragment);
        assertEquals(R.id.ratingKycFragment, host(activity).getNavController().getCurrentDestination().getId());
    }
}
