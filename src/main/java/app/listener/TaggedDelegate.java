package app.listener;

import app.task.CacheProvider;
import app.task.DispatchTask;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.view.menu.h_2;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.common.widgets.NetworkErrorListener;
import com.common.widgets.VerifyCodeEditText;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.navigationrail.NavigationRailView;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.reflect.ReflectionHelper;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoderThread;
import com.zallalio.Zallalio;
import com.zallalio.bean.rsp.FiatAccountRsp;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.CountryActivity;
import com.zallalio.ui.common.AldaVioFragment;
import com.zallalio.ui.home.myaccount.FiatAccountFragment;
import com.zallalio.ui.home.redbag.RedbagWebviewActivity;
import com.zallalio.wallet.R;

import d2.e_2;

import g0.t_2;

import encoding.KeyboardHelper;

import field.DefaultValue;

import a2.a0;
import a2.c0_2;
import a2.KycCertificateCallback;
import a2.p_2;
import a2.s_2;
import a2.u_2;

import binding.PopSendRedbagBinding;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * One class serves many callback interfaces. The tag picks the behaviour, and the payload must be
 * the type that tag's branch casts to, or a ClassCastException follows.
 */
public final class TaggedDelegate implements CacheProvider, AccessibilityViewCommand, MenuItemHoverListener, t_2, NetworkErrorListener, OnApplyWindowInsetsListener, com.google.android.material.button.b_2, MenuBuilder.Callback, ViewUtils.OnApplyWindowInsetsListener, ObjectConstructor, BarcodeCallback, ResultCallback {

    public static TaggedDelegate instance;
    public final int tag;
    public Object payload;

    /**
     * The payload stays null. Any callback that dereferences it will throw for delegates built
     * this way.
     */
    public TaggedDelegate(int i) {
        this.tag = i;
    }

    public TaggedDelegate(int tag, Object payload) {
        this.tag = tag;
        this.payload = payload;
    }

    /**
     * Copies the map into an unmodifiable snapshot, so later changes to dispatchState.a are not
     * seen.
     */
    public TaggedDelegate(com.bumptech.glide.f dispatchState) {
        this.tag = 13;
        this.payload = Collections.unmodifiableMap(new HashMap<>(dispatchState.a));
    }

    public TaggedDelegate(Context context) {
        this.tag = 10;
        this.payload = new KycCertificateCallback(context);
    }

    public TaggedDelegate() {
        this.tag = 12;
        this.payload = DefaultValue.instance;
    }

    private void ignoreMenu(MenuBuilder menu) {
    }

    private void ignoreMenuChange(MenuBuilder menu) {
    }

    private void ignoreState(int state) {
    }

    @Override
    public void onError(String str) {
        // Tag 27 reports to a CountryActivity. Every other tag expects a FiatAccountFragment. Both
        // skip the report once destroyed.
        switch (this.tag) {
            case 27:
                CountryActivity countryActivity = (CountryActivity) this.payload;
                if (!countryActivity.isDestroyed()) {
                    countryActivity.networkError();
                    return;
                }
                break;
            default:
                FiatAccountFragment fiatAccountFragment = (FiatAccountFragment) this.payload;
                if (!fiatAccountFragment.destroyed) {
                    fiatAccountFragment.networkError();
                    return;
                }
                break;
        }
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        ((CaptureManager) this.payload).b.pause();
        BeepManager feedback = ((CaptureManager) this.payload).i;
        synchronized (feedback) {
            if (feedback.isBeepEnabled()) {
                feedback.playBeepSound();
            }
        }
        ((CaptureManager) this.payload).j.post(new DispatchTask(5, this, result));
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        DrawerLayout drawerLayout = (DrawerLayout) this.payload;
        if (drawerLayout.isDrawerOpen(view) && drawerLayout.getDrawerLockMode(view) != 2) {
            drawerLayout.closeDrawer(view);
            return true;
        }
        return false;
    }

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
        popup.g.removeCallbacksAndMessages(null);
        ArrayList arrayList = popup.i;
        int size = arrayList.size();
        int i = 0;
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
        if (i == -1) {
            return;
        }
        int i2 = i + 1;
        // Past the last entry, the task gets null as the next entry.
        h_2 nextInfo = i2 < arrayList.size() ? (h_2) arrayList.get(i2) : null;
        androidx.appcompat.view.menu.g_2 hoverTask = new androidx.appcompat.view.menu.g_2(this, nextInfo, menuItem, menu);
        // For example, an uptime of 10,000 ms runs the task at 10,200 ms. The menu is the token,
        // so onItemHoverExit() can cancel just this task.
        long uptimeMillis = SystemClock.uptimeMillis() + 200;
        popup.g.postAtTime(hoverTask, menu, uptimeMillis);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }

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
            padding.start += ViewUtils.isLayoutRtl(view) ? systemInsets.right : systemInsets.left;
        }
        int i = padding.start;
        int i2 = padding.top;
        int i3 = padding.end;
        int i4 = padding.bottom;
        view.setPaddingRelative(i, i2, i3, i4);
        return windowInsets;
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        switch (this.tag) {
            case 19:
                NavigationBarView navigationBarView = (NavigationBarView) this.payload;
                return false;
            default:
                ((NavigationView) this.payload).getClass();
                return false;
        }
    }

    @Override
    public final void onCodeChanged(String str) {
        switch (this.tag) {
            case 9:
                AldaVioFragment aldaVioFragment = (AldaVioFragment) this.payload;
                ((Button) aldaVioFragment.binding.confirmButton).setEnabled(true);
                aldaVioFragment.submitCode();
                return;
            default:
                RedbagWebviewActivity redbagWebviewActivity = (RedbagWebviewActivity) this.payload;
                PopSendRedbagBinding fragmentIdOneInterestsBinding = redbagWebviewActivity.inputBinding;
                Editable text = ((VerifyCodeEditText) fragmentIdOneInterestsBinding.etEmailCode).getText();
                // Throws if a field returns null text, rather than comparing lengths on null.
                Objects.requireNonNull(text);
                String obj = text.toString();
                VerifyCodeEditText verifyCodeEditText = (VerifyCodeEditText) fragmentIdOneInterestsBinding.etGoogleCode;
                Editable text2 = verifyCodeEditText.getText();
                Objects.requireNonNull(text2);
                String obj2 = text2.toString();
                if (obj.length() == 6 && obj2.isEmpty()) {
                    KeyboardHelper.getInstance().getClass();
                    KeyboardHelper.showSoftInput(redbagWebviewActivity, verifyCodeEditText);
                    ((Button) fragmentIdOneInterestsBinding.btnOk).setEnabled(false);
                    return;
                } else if (obj.length() == 6 && obj2.length() == 6) {
                    ((Button) fragmentIdOneInterestsBinding.btnOk).setEnabled(true);
                    KeyboardHelper.getInstance().getClass();
                    KeyboardHelper.hideKeyboard(redbagWebviewActivity, verifyCodeEditText);
                    return;
                } else {
                    ((Button) fragmentIdOneInterestsBinding.btnOk).setEnabled(false);
                    return;
                }
        }
    }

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

    @Override
    public final Object construct() {
        int i = this.tag;
        Object obj = this.payload;
        switch (i) {
            case 22:
                Class<?> cls = (Class) obj;
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(cls);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
            default:
                Constructor<?> constructor = (Constructor) obj;
                try {
                    return constructor.newInstance(null);
                } catch (InstantiationException instantiationException) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", instantiationException);
                } catch (InvocationTargetException invocationException) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", invocationException.getCause());
                } catch (IllegalAccessException accessException) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", accessException);
                }
        }
    }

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
        popup.g.removeCallbacksAndMessages(menu);
    }

    @Override
    public void possibleResultPoints(List list) {
    }

    @Override
    public final void onResult(Result result) {
        switch (this.tag) {
            case 27:
                if (result.getCode() != 0) {
                    ((CountryActivity) this.payload).onRequestFailure(result.getMsg());
                    return;
                }
                ((CountryActivity) this.payload).closeLoading();
                ((CountryActivity) this.payload).runOnUiThread(new DispatchTask(7, this, result));
                return;
            default:
                FiatAccountFragment fiatAccountFragment = (FiatAccountFragment) this.payload;
                if (!fiatAccountFragment.destroyed) {
                    if (result.getCode() != 0) {
                        fiatAccountFragment.onRequestFailure(result.getMsg());
                        return;
                    }
                    fiatAccountFragment.accountInfo = (FiatAccountRsp) result.getData();
                    // Persists the account name before the UI update runs, so the saved value is
                    // current when it fires.
                    Zallalio.app().sp().saveString("fiat_account_name", fiatAccountFragment.accountInfo.getAccountName());
                    fiatAccountFragment.closeLoading();
                    fiatAccountFragment.runOnUiThread(new DispatchTask(10, this, result));
                    return;
                }
                return;
        }
    }

    /**
     * Sends the failure message only while a is set. The check runs under the lock h.
     */
    public final void notifyPreviewFailed() {
        synchronized (((DecoderThread) this.payload).h) {
            DecoderThread cameraThread = (DecoderThread) this.payload;
            if (cameraThread.a) {
                ((Handler) cameraThread.d).obtainMessage(R.id.zxing_preview_failed).sendToTarget();
            }
        }
    }

    @Override
    public void onStateChanged(int i) {
        switch (this.tag) {
            case 9:
                AldaVioFragment aldaVioFragment = (AldaVioFragment) this.payload;
                ((Button) aldaVioFragment.binding.confirmButton).setEnabled(false);
                ((TextView) aldaVioFragment.binding.errorText).setVisibility(8);
                return;
            default:
                return;
        }
    }
}
