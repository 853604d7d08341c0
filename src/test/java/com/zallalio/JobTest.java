package com.zallalio;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.listener2.MineFragment;

import com.ap.drabelio.hummer.api.ZLZFacade;
import com.google.android.material.tabs.TabLayout;
import com.zallalio.net.ApiClient;
import com.zallalio.ui.MainActivity;
import com.zallalio.ui.mine.personal.KycVerifyActivity;
import com.zallalio.wallet.R;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** A job run against the local server stand-in, which the app reaches through zallalio.server. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = new LocalServer();
        System.setProperty("zallalio.server", server.start());
        ApiClient.instance = null;
        // LocalBroadcastManager is a static singleton: the receivers of screens left open by
        // earlier tests (e.g. home tabs reloading on com.zallalio.update.rate) go with it.
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
    }

    @After
    public void stopServer() {
        System.clearProperty("zallalio.server");
        server.stop();
    }

    /** Runs the main looper while the app's requests are answered, until done holds (10 s at most). */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page an activity's nav host shows. */
    protected static Fragment shownPage(FragmentActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The main screen's Mine tab, selected as a user does, once its page is shown. */
    protected static MineFragment mineTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        MineFragment[] mine = new MineFragment[1];
        await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment && f.getView() != null) mine[0] = (MineFragment) f;
            return mine[0] != null;
        });
        return mine[0];
    }

    /** Runs the activity the caller started, as Android does: the caller pauses under it and resumes once it has finished. */
    protected static void runStarted(ActivityController<?> caller, Class<? extends Activity> type) throws InterruptedException {
        Intent intent = shadowOf((Activity) caller.get()).getNextStartedActivity();
        caller.pause();
        ActivityController<? extends Activity> started = Robolectric.buildActivity(type, intent).setup();
        await(() -> started.get().isFinishing());
        caller.resume();
        started.pause().stop().destroy();
    }

    /**
     * The document step (job 38) on the page the activity shows (KycVerifyStep1Fragment, or the rating's
     * RatingKycFragment): the first document, then the face check in its own screen, until the next page shows.
     */
    protected static void checkDocumentAndFace(ActivityController<? extends FragmentActivity> controller) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Fragment step1 = shownPage(controller.get());
        RecyclerView documents = step1.requireView().findViewById(R.id.recycler_view);
        await(() -> documents.getChildCount() > 0);
        documents.getChildAt(0).performClick();
        step1.requireView().findViewById(R.id.btn).performClick();
        await(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        runStarted(controller, ZLZFacade.FaceActivity.class);
        await(() -> shownPage(controller.get()) != step1);
    }

    /** KYC level 1 passed through the document step (job 38). */
    protected static void passKyc() throws InterruptedException {
        checkDocumentAndFace(Robolectric.buildActivity(KycVerifyActivity.class).setup());
    }
}
