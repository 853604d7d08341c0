/*
 * Gathers several library callbacks in one class keyed by tag and payload: each interface method
 * casts payload to the type it expects and forwards the call to it. The two constructors set tag
 * 13 with a map snapshot and tag 10 with a certificate callback; tag and payload are public and
 * not final, so they can also be set after construction. create() and the two-argument
 * onApplyWindowInsets choose their branch by tag, while the hover, barcode, result-code and
 * preview methods expect one fixed payload type each. A payload of another type fails with
 * ClassCastException at the first cast.
 */
package app.listener;

import app.task.CacheProvider;
import app.task.DispatchTask;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.h_2;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.navigationrail.NavigationRailView;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoderThread;
import com.zallalio.wallet.R;

import d2.e_2;

import g0.t_2;

import a2.a0;
import a2.c0_2;
import a2.KycCertificateCallback;
import a2.p_2;
import a2.s_2;
import a2.u_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The parts of TaggedDelegate that are library code R8 merged into it, kept out of the build: the
 * Glide experiments/disk-cache constructors and engine factory (a2.*, d2.*, g0.*), profileinstaller's
 * diagnostics callback, CascadingMenuPopup's hover handling (its private menu list and handler),
 * NavigationRailView's private inset flags, AppBarLayout/CollapsingToolbarLayout.onWindowInsetChanged
 * (package-private), and CaptureManager's/DecoderThread's barcode callbacks (private fields). The
 * libraries run these themselves; the app uses TaggedDelegate only with tags 9 and 27-29.
 */
final class TaggedDelegateLibraryParts implements CacheProvider, MenuItemHoverListener, t_2, OnApplyWindowInsetsListener, com.google.android.material.button.b_2, ViewUtils.OnApplyWindowInsetsListener, BarcodeCallback {
    /**
     * Only create() and the two-argument onApplyWindowInsets read this; the other methods ignore
     * it.
     */
    public int tag;
    /**
     * Each callback casts this to its own expected type; a null payload fails at the first member
     * access.
     */
    public Object payload;

    /**
     * Copies the map into an unmodifiable snapshot, so later changes to dispatchState.a are not
     * seen.
     */
    public TaggedDelegateLibraryParts(com.bumptech.glide.f dispatchState) {
        this.tag = 13;
        this.payload = Collections.unmodifiableMap(new HashMap<>(dispatchState.a));
    }

    public TaggedDelegateLibraryParts(Context context) {
        this.tag = 10;
        this.payload = new KycCertificateCallback(context);
    }

    /**
     * Pauses b, beeps if beeping is enabled, then posts DispatchTask kind 5 with the result to the
     * handler j, so the result is handled on that handler's thread.
     */
    @Override
    public void barcodeResult(BarcodeResult result) {
        ((CaptureManager) this.payload).b.pause();
        BeepManager feedback = ((CaptureManager) this.payload).i;
        // The enabled check and the beep run under the BeepManager's own lock, so its state cannot
        // change between the two calls.
        synchronized (feedback) {
            if (feedback.isBeepEnabled()) {
                feedback.playBeepSound();
            }
        }
        ((CaptureManager) this.payload).j.post(new DispatchTask(5, this, result));
    }

    /**
     * For codes 6, 7 and 8, serializable must be a Throwable or the cast throws
     * ClassCastException; whatever the code, it is then passed to setResultCode on the receiver
     * payload.
     */
    @Override
    public final void d(int i, Serializable serializable) {
        if (i == 6 || i == 7 || i == 8) {
            Throwable th = (Throwable) serializable;
        }
        ((ProfileInstallReceiver) this.payload).setResultCode(i);
    }

    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItem menuItem) {
        androidx.appcompat.view.menu.i_2 popup = (androidx.appcompat.view.menu.i_2) this.payload;
        // A null token removes every callback and message on g, not only those posted for this
        // menu, so hovering any menu cancels all earlier pending hover tasks.
        popup.g.removeCallbacksAndMessages(null);
        ArrayList arrayList = popup.i;
        int size = arrayList.size();
        int i = 0;
        // Linear search: i ends at the first entry whose b is the hovered menu, or -1 when none
        // matches; with three entries and the match in the second, i is 1.
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menu == ((h_2) arrayList.get(i)).b) {
                break;
            } else {
                i++;
            }
        }
        // An unknown menu schedules nothing, although the pending tasks were already cleared
        // above.
        if (i == -1) {
            return;
        }
        // With i = 1 in a three-entry list the next entry is index 2; with i = 2 it would be 3,
        // past the end.
        int i2 = i + 1;
        // Past the last entry, the task gets null as the next entry.
        h_2 nextInfo = i2 < arrayList.size() ? (h_2) arrayList.get(i2) : null;
        androidx.appcompat.view.menu.g_2 hoverTask = new androidx.appcompat.view.menu.g_2(this, nextInfo, menuItem, menu);
        // For example, an uptime of 10,000 ms runs the task at 10,200 ms. The menu is the token,
        // so onItemHoverExit() can cancel just this task.
        long uptimeMillis = SystemClock.uptimeMillis() + 200;
        popup.g.postAtTime(hoverTask, menu, uptimeMillis);
    }

    /**
     * Adds a system inset to padding top, bottom and start only when the rail's flag g, h or i
     * passes _access$100; end is never changed, and the insets are returned as received.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets, ViewUtils.RelativePadding padding) {
        Insets systemInsets = windowInsets.getInsets(7);
        NavigationRailView navigationRailView = (NavigationRailView) this.payload;
        if (NavigationRailView._access$100(navigationRailView, navigationRailView.g)) {
            padding.top += systemInsets.top;
        }
        if (NavigationRailView._access$100(navigationRailView, navigationRailView.h)) {
            padding.bottom += systemInsets.bottom;
        }
        if (NavigationRailView._access$100(navigationRailView, navigationRailView.i)) {
            // In RTL start is the right edge, so the right inset is used; for example left 0 and
            // right 48 in RTL add 48.
            padding.start += ViewUtils.isLayoutRtl(view) ? systemInsets.right : systemInsets.left;
        }
        int i = padding.start;
        int i2 = padding.top;
        int i3 = padding.end;
        int i4 = padding.bottom;
        // Relative padding keeps start and end tied to the layout direction, matching how start
        // was chosen above.
        view.setPaddingRelative(i, i2, i3, i4);
        return windowInsets;
    }

    /**
     * Tag 2 builds a p_2 from the b and c of an s_2 payload; every other tag builds an a2.z_2 from
     * seven fields of an a2.t_2 payload.
     */
    @Override
    public final Object create() {
        int i = this.tag;
        Object obj = this.payload;
        switch (i) {
            case 2:
                s_2 module = (s_2) obj;
                return new p_2((u_2) module.b, (a2.d_2) module.c);
            default:
                a2.t_2 holder = (a2.t_2) obj;
                return new a2.z_2((e_2) holder.a, (e_2) holder.b, (e_2) holder.c, (e_2) holder.d, (a0) holder.e, (c0_2) holder.f, (a2.d_2) holder.g);
        }
    }

    /**
     * Tag 14 sends the insets to an AppBarLayout payload; any other tag treats the payload as a
     * CollapsingToolbarLayout, and the layout's return value is passed back.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        switch (this.tag) {
            case 14:
                return ((AppBarLayout) this.payload).onWindowInsetChanged(windowInsets);
            default:
                return ((CollapsingToolbarLayout) this.payload).onWindowInsetChanged(windowInsets);
        }
    }

    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem menuItem) {
        androidx.appcompat.view.menu.i_2 popup = (androidx.appcompat.view.menu.i_2) this.payload;
        // Only tasks posted with this menu as the token are removed, which are the ones
        // onItemHoverEnter scheduled for it.
        popup.g.removeCallbacksAndMessages(menu);
    }

    /**
     * Intermediate result points are ignored; only barcodeResult acts on a scan.
     */
    @Override
    public void possibleResultPoints(List list) {
    }

    /**
     * Sends the failure message only while a is set. The check runs under the lock h.
     */
    public final void notifyPreviewFailed() {
        synchronized (((DecoderThread) this.payload).h) {
            DecoderThread cameraThread = (DecoderThread) this.payload;
            // When a is false nothing is sent; when true, a zxing_preview_failed message is taken
            // from the Handler d and sent to its target.
            if (cameraThread.a) {
                ((Handler) cameraThread.d).obtainMessage(R.id.zxing_preview_failed).sendToTarget();
            }
        }
    }
}
