/*
 * Checks the behaviour captcha activity end to end: a bio service manager is created with
 * ViewLoadService registered, a description with inputMode 0 starts the activity, and a drawn
 * trace on the screen fragment must yield one pass result through the static callback holder.
 * After that the activity must be finishing.
 */
package com.drabelio.android.phone.zbehavior.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import com.alipay.mobile.security.bio.service.BioAppDescription;
import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.bio.workspace.BioFragmentContainer;
import com.ap.drabelio.hot.reload.ViewLoadService;
import com.drabelio.android.phone.zbehavior.fragment.ZbehaviorBaseFragment;
import com.drabelio.android.phone.zbehavior.fragment.ZbehaviorScreenFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.listener.ResultCallback;
import listener.ResultCallbackHolder;

/** The behaviour captcha: screen input mode shows the screen fragment, and a drawn trace reports a pass. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BehaviorActivityTest {

    @Test
    public void screenTracePassesToTheRegisteredCallback() {
        // Registered before buildActivity, because setup runs inside that call; destroyInstance at
        // the end clears the singleton again.
        BioServiceManager.createInstance(RuntimeEnvironment.getApplication())
                .putBioService(ViewLoadService.class.getName(), ViewLoadService.class);
        BioAppDescription description = new BioAppDescription();
        description.setBistoken("tx1");
        // inputMode 0 is the case that must select ZbehaviorScreenFragment, as asserted after
        // setup.
        description.setCfg("{\"inputMode\":0,\"inputType\":\"verify\"}");
        final List<Integer> results = new ArrayList<>();
        // A new holder replaces any static instance left over, and its callback only records
        // result codes.
        ResultCallbackHolder.instance = new ResultCallbackHolder(0);
        ResultCallbackHolder.instance.callback = (ResultCallback) result -> results.add(result.resultCode);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BehaviorActivity.class)
                .putExtra(BioFragmentContainer.EXTRA_APP_DESCRIPTION, description);
        ActivityController<BehaviorActivity> controller = Robolectric.buildActivity(BehaviorActivity.class, intent).setup();
        BehaviorActivity activity = controller.get();
        assertTrue(activity.mFragment instanceof ZbehaviorScreenFragment);

        long t = SystemClock.uptimeMillis();
        float y = activity.statusBarHeight + 100;
        // ACTION_DOWN goes through the activity's dispatchTouchEvent, while the moves and the up
        // go straight to the fragment's view.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        ZbehaviorBaseFragment fragment = (ZbehaviorBaseFragment) activity.mFragment;
        // Six moves follow at 10 ms steps; for i = 3 the point is (70, y + 45), and the trace ends
        // with ACTION_UP at (200, y + 120) at t + 100.
        for (int i = 1; i <= 6; i++) {
            fragment.getView().dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10 + i * 20, y + i * 15, 0));
        }
        fragment.getView().dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200, y + 120, 0));

        // Exactly one callback must arrive, carrying RESULT_PASS.
        assertEquals("[" + ZbehaviorBaseFragment.RESULT_PASS + "]", results.toString());
        // Delivering the result also finishes the activity.
        assertTrue(activity.isFinishing());
        BioServiceManager.destroyInstance();
    }
}
