/*
 * Hosts one behavior-capture fragment in a portrait, untitled window. onCreate checks that a
 * service manager and an app description exist, computes the pixel height of the top band (status
 * bar plus a 48dp title), applies any locale from the description's extension properties,
 * registers and binds the behavior service, then calls changeFragment. changeFragment parses the
 * JSON config into a CaptchaSession, picks a fragment class from it and creates that fragment by
 * reflection in the content view. Touch and generic motion events go to the fragment when it
 * implements TouchEventHandler, and onResult passes the result code to the callback in a shared
 * static holder before finishing.
 */
package com.drabelio.android.phone.zbehavior.activities;

import app.task.BioServiceBinder;

import app.listener.ResultCallback;
import listener.ResultCallbackHolder;
import app.listener.ZbehaviorResult;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.Window;

import androidx.fragment.app.Fragment;

import touch.TouchEventHandler;

import captcha.CaptchaModule;
import captcha.CaptchaSession;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.bio.service.BioUploadResult;
import com.alipay.mobile.security.bio.service.local.apsecurity.ApSecurityService;
import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.bio.workspace.BioFragmentContainer;
import com.ap.drabelio.hot.reload.ViewLoadService;

import service.BehaviorServiceKey;

import java.util.HashMap;
import java.util.Locale;

import drabelio.ap.com.toolkit.R2;
import drabelio.ap.com.toolkit.ui.DialogHelper;

/**
 * Activity hosting the behavior capture fragments.
 */
public class BehaviorActivity extends BioFragmentContainer implements ResultCallback {

    /**
     * Null until changeFragment builds the fragment by reflection; the touch forwarding and back
     * handling test it with instanceof, which is false while it is null.
     */
    protected Fragment mFragment;
    /**
     * Fully qualified class name of the fragment to create; empty until changeFragment picks one.
     */
    protected String mTarget = "";
    protected Bundle mArgs = new Bundle();
    /**
     * Pixel height of the status bar plus the 48dp title, not the status bar alone; set in
     * onCreate, used as the top band limit in the dispatch methods and passed as the title_height
     * argument.
     */
    public int statusBarHeight = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //2. custom activity proportion
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window feature is requested before super.onCreate because Android only accepts
        // feature requests before content is added to the window.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);

        // without a service manager or an app description there is nothing to run
        if (null == BioServiceManager.getCurrentInstance()) {
            BioLog.e(new IllegalStateException("null == BioServiceManager.getCurrentInstance()"));
            finish();
            return;
        }
        if (null == mBioAppDescription){
            BioLog.e(new IllegalStateException("null == mBioAppDescription"));
            finish();
            return;
        }

        //get title and status bar height
        float density = getResources().getDisplayMetrics().density;
        // Worked example at density 3 with no status_bar_height resource: 48 * 3 = 144, fallback
        // status bar 24 * 3 = 72, so the field becomes 216 pixels.
        int statusBarAndTitleHeight = (int) (48 * density);

        Resources resources = getResources();
        // Looks up the platform dimension by name; a result of 0 means it was not found, so the
        // 24dp fallback is used.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : (int) Math.ceil(24 * resources.getDisplayMetrics().density);

        statusBarAndTitleHeight += statusBarHeight;
        this.statusBarHeight = statusBarAndTitleHeight;

        // add behavior service key
        BioServiceManager.getCurrentInstance().putBioService(BehaviorServiceKey.class.getName(), BehaviorServiceKey.class);

        //---Reset app language
        String locale = (String) mBioAppDescription.getExtProperty().get("locale");
        // Parsing: "en-US" splits into two parts and gives language en with country US; "fr" has
        // no dash and gives language fr; "en-" yields one part because trailing empty strings are
        // dropped, giving en; three or more parts fall back to the current first configured
        // locale.
        if (null != locale) {
            try {
                Configuration config = getResources().getConfiguration();
                Locale setLocale;
                if (locale.contains("-")) {
                    String[] languageAndCountry = locale.split("-");
                    if (languageAndCountry.length == 2) {
                        setLocale = new Locale(languageAndCountry[0], languageAndCountry[1]);
                    } else if (languageAndCountry.length == 1) {
                        setLocale = new Locale(languageAndCountry[0]);
                    } else {
                        setLocale = getResources().getConfiguration().getLocales().get(0);
                    }
                } else {
                    setLocale = new Locale(locale);
                }
                config.setLocale(setLocale);
                // Updating the base context's resources makes later resource lookups in this
                // activity use the chosen locale; any failure is only logged and the existing
                // locale stays.
                getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            } catch (Exception e) {
                BioLog.e(e);
            }
        }
        //---End
        BioServiceManager.getCurrentInstance().getBioService(ViewLoadService.class).setContext(this);
        // The behavior service is put under its key above before it is fetched here and bound.
        BioServiceBinder.bind(BioServiceManager.getCurrentInstance().getBioService(BehaviorServiceKey.class));

        mBioAppDescription.getCfg();

        HashMap<String, String> tags = new HashMap<String, String>();
        tags.put("productId", "drabelio_zbehavior");
        tags.put("sdkVersion", "1.0");
        tags.put("bisToken", mBioAppDescription.getBistoken());
        String apdidToken = ApSecurityService.getStaticApDidToken();
        if (TextUtils.isEmpty(apdidToken)) {
            ApSecurityService apSecurityService = BioServiceManager.getCurrentInstance().getBioService(ApSecurityService.class);
            if (apSecurityService != null) {
                apdidToken = apSecurityService.getApDidToken();
            }
        }
        tags.put("apdidToken", apdidToken);
        changeFragment();
    }

    public void changeFragment() {
        //3. Adjust props for configurable interface
        try {
            // A null config or session, an empty module list or a first entry that is not a
            // CaptchaModule throws here or below and is caught at the end of this block, which
            // logs and finishes the activity.
            CaptchaSession captchaSession = JSON.parseObject(mBioAppDescription.getCfg(), CaptchaSession.class);
            // Input mode 1 selects a captcha fragment by the first module's captcha type; any
            // other mode, including 0 or a negative one, uses the screen fragment.
            if (captchaSession.getInputMode() == 1) {
                CaptchaModule captchaModule = (CaptchaModule) captchaSession.getModules().get(0);
                switch (captchaModule.getColl().getCaptchaType()) {
                    case "shake":
                        mTarget = "com.drabelio.android.phone.zbehavior.fragment.ZbehaviorCaptchaShakeFragment";
                        break;
                    case "swipe":
                        mTarget = "com.drabelio.android.phone.zbehavior.fragment.ZbehaviorCaptchaSwipeFragment";
                        break;
                    case "flip":
                        mTarget = "com.drabelio.android.phone.zbehavior.fragment.ZbehaviorCaptchaFlipFragment";
                        break;
                    case "press":
                        mTarget = "com.drabelio.android.phone.zbehavior.fragment.ZbehaviorCaptchaPressFragment";
                        break;
                    default:
                        // An unknown captcha type ends the activity without a fragment or the
                        // error dialog.
                        BioLog.e("error_mTarget " + mTarget);
                        finish();
                        return;
                }
            } else {
                mTarget = "com.drabelio.android.phone.zbehavior.fragment.ZbehaviorScreenFragment";
            }
            mArgs.putSerializable("bio", mBioAppDescription);
            mArgs.putSerializable("config", captchaSession);
            // Negative modes are passed as 0: a mode of -2 gives 0, while a mode of 3 stays 3.
            mArgs.putInt("input_mode", captchaSession.getInputMode() > 0 ? captchaSession.getInputMode() : 0);
            mArgs.putString("input_type", captchaSession.getInputType());
            mArgs.putInt("title_height", statusBarHeight);
        } catch (Exception e) {
            BioLog.e(e);
            finish();
            return;
        }
        //4. Load fragment if ui configuration is registered correctly
        ClassLoader cl = getClassLoader();
        try {
            // Resolving the class first separates a missing fragment class from construction
            // failures; both end in the error dialog.
            Class.forName(mTarget, true, cl);
        } catch (ClassNotFoundException e) {
            BioLog.e(e);
            alertSystemError();
            return;
        }
        try {
            // newInstance needs a public no-argument constructor; the new fragment replaces
            // whatever is in the window's content view.
            mFragment = (Fragment) Class.forName(mTarget, true, cl).newInstance();
            mFragment.setArguments(mArgs);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, mFragment).commit();
        } catch (Exception e) {
            BioLog.e(e);
            alertSystemError();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //---------------------------------------------------------------------------
    //---System error alert------------------------------------------------------
    public void alertSystemError() {
        // A newly built helper is asked whether a dialog is showing; if it reports one, no second
        // alert is raised.
        DialogHelper breaker = new DialogHelper(this);
        if (breaker.isShowing()) {
            return;
        }
        // extra attributes for reasoning behind the dialog
        BioServiceBinder.bind(BioServiceManager.getCurrentInstance().getBioService(BehaviorServiceKey.class));
        HashMap<String, String> reason = new HashMap<String, String>(2);
        reason.put("pageNumber", Integer.toString(0));
        reason.put("reason", "systemException_error");
        breaker.alert(R2.string.system_error_title(), R2.string.system_error_msg(), R2.string.system_error_got_it(),
                new DialogDismissListener(this), // dismiss the dialog and report the error result
                null, null);
    }

    /**
     * Hands the result code to the registered callback and clears the callback holder.
     */
    public void notifyResult(int resultCode, BioUploadResult uploadResult) {
        ZbehaviorResult result = new ZbehaviorResult();
        new HashMap<String, String>();
        result.resultCode = resultCode;
        ResultCallbackHolder holder;
        // The holder is created lazily under a lock on its class, so concurrent callers share one
        // instance.
        synchronized (ResultCallbackHolder.class) {
            if (ResultCallbackHolder.instance == null) {
                ResultCallbackHolder.instance = new ResultCallbackHolder(0);
            }
            holder = ResultCallbackHolder.instance;
        }
        ResultCallback callback = (ResultCallback) holder.callback;
        if (callback != null) {
            callback.onResult(result);
        }
        // Clearing both the callback and the static instance means a later call builds a new
        // holder and doesn't reach this callback again.
        holder.callback = null;
        ResultCallbackHolder.instance = null;
    }

    //---------------------------------------------------------------------------
    //---Result callback function--------------------------------------
    @Override
    public void onResult(ZbehaviorResult result) {
        HashMap<String, String> extResults = new HashMap<String, String>();
        extResults.put("zbehaviorResult", Integer.toString(result.resultCode));
        BioServiceBinder.bind(BioServiceManager.getCurrentInstance().getBioService(BehaviorServiceKey.class));
        HashMap<String, String> reason = new HashMap<String, String>();
        try {
            // The config is parsed again only to label the module: input mode 0 is screen and
            // anything else is captcha; a parse failure is logged and the result is still
            // delivered.
            reason.put("module",
                    JSON.parseObject(mBioAppDescription.getCfg(), CaptchaSession.class).getInputMode() == 0 ? "screen"
                            : "captcha");
        } catch (Exception e) {
            BioLog.e(e);
        }
        notifyResult(result.resultCode, null);
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float y = ev.getY(0);
        // The band test is inclusive and uses pointer 0. With a limit of 216, a DOWN at y 100
        // reaches the fragment as an UP copy, while a DOWN at y 300 reaches it unchanged; other
        // actions aren't forwarded, and the event always continues to normal dispatch.
        if (y <= statusBarHeight) {
            MotionEvent obtain = MotionEvent.obtain(ev);
            obtain.setAction(MotionEvent.ACTION_UP);
            if (mFragment instanceof TouchEventHandler) {
                if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    ((TouchEventHandler) mFragment).handleTouchEvent(obtain);
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        if (mFragment != null && mFragment instanceof TouchEventHandler) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                ((TouchEventHandler) mFragment).handleTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent ev) {
        float y = ev.getY(0);
        // Unlike touch events, every generic motion event is forwarded: inside the band as a
        // HOVER_EXIT copy that is recycled after use, below it as the original event.
        if (y <= statusBarHeight) {
            MotionEvent obtain = MotionEvent.obtain(ev);
            obtain.setAction(MotionEvent.ACTION_HOVER_EXIT);
            if (mFragment instanceof TouchEventHandler) {
                ((TouchEventHandler) mFragment).handleTouchEvent(obtain);
            }
            obtain.recycle();
            return super.dispatchGenericMotionEvent(ev);
        }

        if (mFragment != null && mFragment instanceof TouchEventHandler) {
            ((TouchEventHandler) mFragment).handleTouchEvent(ev);
        }
        return super.dispatchGenericMotionEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored only while the shown fragment handles touches; with no fragment or
        // another fragment type, the default back behavior runs.
        if (mFragment instanceof TouchEventHandler) {
            // back presses are swallowed while a behavior fragment is shown
        } else {
            super.onBackPressed();
        }
    }
}
