/*
 * Serves as a single callback object for several interfaces, with the integer tag choosing the
 * behavior and payload holding the object it acts on. Each method switches on tag and casts
 * payload to the type that branch expects, so a delegate must be built with a payload that matches
 * its tag. Tag 27 drives CountryActivity, tag 9 AldaVioFragment, and tag 22 Gson-style instance
 * creation from a Class. The default branches handle FiatAccountFragment, RedbagWebviewActivity,
 * NavigationView or a Constructor, depending on the method. Network results and errors go through
 * onResult and onError, and successes post a DispatchTask back to the UI thread.
 */
package app.listener;

import app.task.DispatchTask;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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

import encoding.KeyboardHelper;

import field.DefaultValue;

import binding.PopSendRedbagBinding;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class TaggedDelegate implements AccessibilityViewCommand, NetworkErrorListener, MenuBuilder.Callback, ObjectConstructor, ResultCallback {
    // Its library interfaces (menu hover, insets, capture, Glide...): in TaggedDelegateLibraryParts.java.

    public static TaggedDelegate instance;
    public final int tag;
    public Object payload;

    /**
     * Leaves payload null, so only methods whose branch for this tag never reads payload are
     * usable.
     */
    public TaggedDelegate(int i) {
        this.tag = i;
    }

    public TaggedDelegate(int tag, Object payload) {
        this.tag = tag;
        this.payload = payload;
    }

    // The Glide constructors (tags 13 and 10) are in TaggedDelegateLibraryParts.java.

    public TaggedDelegate() {
        // Tag 12 with DefaultValue.instance as payload. Every switch in this class sends tag 12 to
        // its default branch.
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
        // Tag 27 reports to CountryActivity and every other tag to FiatAccountFragment. Both skip
        // the error once the screen is destroyed, so no UI is touched after teardown.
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

    // barcodeResult (CaptureManager internals) is in TaggedDelegateLibraryParts.java.

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        DrawerLayout drawerLayout = (DrawerLayout) this.payload;
        // Closes the drawer only if it is open and its lock mode is not 2, DrawerLayout's
        // locked-open mode. The returned boolean tells accessibility whether the command was
        // handled.
        if (drawerLayout.isDrawerOpen(view) && drawerLayout.getDrawerLockMode(view) != 2) {
            drawerLayout.closeDrawer(view);
            return true;
        }
        return false;
    }

    // d (profileinstaller) and onItemHoverEnter (menu popup): in TaggedDelegateLibraryParts.java.

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }

    // The NavigationRailView insets callback is in TaggedDelegateLibraryParts.java.

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // Returns false for every tag, so the selection is never consumed here. The default
        // branch's getClass throws NullPointerException if payload is null.
        switch (this.tag) {
            case 19:
                return false;
            default:
                ((NavigationView) this.payload).getClass();
                return false;
        }
    }

    @Override
    public final void onCodeChanged(String str) {
        switch (this.tag) {
            // A completed code enables the confirm button and submits it at once.
            case 9:
                AldaVioFragment aldaVioFragment = (AldaVioFragment) this.payload;
                ((Button) aldaVioFragment.binding.confirmButton).setEnabled(true);
                aldaVioFragment.submitCode();
                return;
            default:
                // Checks two code fields, and each field's text must be non-null or requireNonNull
                // throws.
                RedbagWebviewActivity redbagWebviewActivity = (RedbagWebviewActivity) this.payload;
                PopSendRedbagBinding fragmentIdOneInterestsBinding = redbagWebviewActivity.inputBinding;
                Editable text = ((VerifyCodeEditText) fragmentIdOneInterestsBinding.etEmailCode).getText();
                Objects.requireNonNull(text);
                String obj = text.toString();
                VerifyCodeEditText verifyCodeEditText = (VerifyCodeEditText) fragmentIdOneInterestsBinding.etGoogleCode;
                Editable text2 = verifyCodeEditText.getText();
                Objects.requireNonNull(text2);
                String obj2 = text2.toString();
                // For example, an email code "123456" with an empty second code moves focus to the
                // second field with the keyboard open and keeps OK disabled. Both at six
                // characters enables OK and hides the keyboard. Any other mix keeps OK disabled.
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

    // create (Glide engine factory) is in TaggedDelegateLibraryParts.java.

    @Override
    public final Object construct() {
        int i = this.tag;
        Object obj = this.payload;
        // Tag 22 allocates the given Class without running any constructor. Any other tag calls
        // the stored no-arg Constructor.
        switch (i) {
            case 22:
                Class<?> cls = (Class) obj;
                try {
                    // Every failure is wrapped in a RuntimeException that suggests registering an
                    // InstanceCreator or TypeAdapter, or adding a no-args constructor.
                    return UnsafeAllocator.INSTANCE.newInstance(cls);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
            default:
                Constructor<?> constructor = (Constructor) obj;
                try {
                    // The null argument array means no arguments, so the constructor must take
                    // none.
                    return constructor.newInstance(null);
                } catch (InstantiationException instantiationException) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", instantiationException);
                } catch (InvocationTargetException invocationException) {
                    // The exception thrown inside the constructor is passed on as the cause, not
                    // the reflective wrapper.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", invocationException.getCause());
                } catch (IllegalAccessException accessException) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", accessException);
                }
        }
    }

    // App-bar insets, onItemHoverExit and possibleResultPoints: in TaggedDelegateLibraryParts.java.

    @Override
    public final void onResult(Result result) {
        switch (this.tag) {
            case 27:
                // A nonzero code counts as failure and passes the server message to
                // onRequestFailure. Unlike onError, this branch does not check whether the
                // activity is destroyed.
                if (result.getCode() != 0) {
                    ((CountryActivity) this.payload).onRequestFailure(result.getMsg());
                    return;
                }
                ((CountryActivity) this.payload).closeLoading();
                ((CountryActivity) this.payload).runOnUiThread(new DispatchTask(7, this, result));
                return;
            default:
                FiatAccountFragment fiatAccountFragment = (FiatAccountFragment) this.payload;
                // Results that arrive after the fragment is destroyed are dropped.
                if (!fiatAccountFragment.destroyed) {
                    if (result.getCode() != 0) {
                        fiatAccountFragment.onRequestFailure(result.getMsg());
                        return;
                    }
                    // accountInfo is set before the task is posted, so DispatchTask 10 sees the
                    // new account. The account name is also passed to saveString under the key
                    // fiat_account_name.
                    fiatAccountFragment.accountInfo = (FiatAccountRsp) result.getData();
                    Zallalio.app().sp().saveString("fiat_account_name", fiatAccountFragment.accountInfo.getAccountName());
                    fiatAccountFragment.closeLoading();
                    fiatAccountFragment.runOnUiThread(new DispatchTask(10, this, result));
                    return;
                }
                return;
        }
    }

    // notifyPreviewFailed (DecoderThread internals) is in TaggedDelegateLibraryParts.java.

    @Override
    public void onStateChanged(int i) {
        switch (this.tag) {
            // For tag 9, any state change disables confirm and hides the error text until a full
            // code is entered again through onCodeChanged.
            case 9:
                AldaVioFragment aldaVioFragment = (AldaVioFragment) this.payload;
                ((Button) aldaVioFragment.binding.confirmButton).setEnabled(false);
                ((TextView) aldaVioFragment.binding.errorText).setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
