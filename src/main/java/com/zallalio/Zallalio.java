/*
 * Holds the app-wide state for one process: a static instance, a user preferences store, a
 * separate log store, the cached user and the cached price currency list. onCreate must run before
 * app(), sp() or any other accessor, because it sets the instance and creates both stores. It also
 * installs the crash handler, the default refresh header and footer, and starts the risk SDK. The
 * user and the currency list are served from memory first and loaded from preferences when
 * missing. exit wipes the user preferences except the language and sends the user back to the
 * login screen.
 */
package com.zallalio;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Base64;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zallalio.bean.UserInfo;
import com.zallalio.bean.rsp.PriceCurrency;
import com.zallalio.ui.login.LoginActivity;
import com.zallalio.widgets.ZallalioRefreshHeader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.account.AccountAuditStatus;
import app.adapter.DispatchCallback;
import app.region.CountryCodes;
import com.telriren.mobrisk.TDRiskOption;
import com.telriren.mobrisk.bridge.RiskBridge;
import com.telriren.mobrisk.util.ContextHolder;
import json.ListType;
import app.util.AppUtils;
import app.util.CrashHandler;
import app.util.PreferenceStore;
import app.util.ResultParser;
import app.util.SlsHelper;
import app.util.UserPreferences;

public class Zallalio extends Application {
    /**
     * Raw list, filled lazily from the "swap_rate" JSON by getPriceCurrencyList and written back
     * by savePriceCurrencyList.
     */
    public List priceCurrencyList = new ArrayList();
    public PreferenceStore logPrefs;
    public UserInfo userInfo;
    /**
     * Null until onCreate runs.
     */
    public static Zallalio instance;
    public Uri redbagUri;
    public UserPreferences prefs;

    public static Zallalio app() {
        return instance;
    }

    public void clearLog() {
        SharedPreferences.Editor editor = this.logPrefs.editor;
        editor.clear();
        editor.commit();
    }

    /**
     * type is handed to LoginActivity as the "type" extra.
     */
    public void exit(int type) {
        userInfo = null;
        UserPreferences userPreferences = this.prefs;
        // Keep the language setting across the reset
        String language = userPreferences.getLanguage();
        SharedPreferences.Editor editor = userPreferences.editor;
        editor.clear();
        editor.commit();
        // The language is written back after the clear, so it is the only key that survives from
        // the old store.
        userPreferences.saveString("language", language);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("type", type);
        // sp() returns the same store that was just cleared, so fiat_account_state is re-added
        // with the UNKNOWN code after the wipe.
        int stateCode = AccountAuditStatus.UNKNOWN.getCode();
        SharedPreferences.Editor editor2 = app().sp().editor;
        editor2.putInt("fiat_account_state", stateCode);
        editor2.commit();
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        startActivity(intent);
    }

    public String getLanguage() {
        // Any stored language containing "zh" in any case maps to "zh", and everything else maps
        // to "en"; for example "zh_TW" gives "zh" and "fr" gives "en".
        return !app().sp().getLanguage().toLowerCase().contains("zh") ? "en" : "zh";
    }

    public String getLog() {
        return logPrefs.prefs.getString("log", "");
    }

    public String getPriceCurrency() {
        // Reads the field directly, not getUserInfo, so a user that is only stored in preferences
        // still gives "USD".
        if (userInfo == null) {
            return "USD";
        }
        return userInfo.getCurrencyCode();
    }

    public List<PriceCurrency> getPriceCurrencyList() {
        try {
            // Parses only while the list is empty; a null parse result or any exception leaves the
            // current list as it was.
            if (AppUtils.isListEmpty(priceCurrencyList)) {
                String str = sp().prefs.getString("swap_rate", "");
                List parsed = (List) ResultParser.gson.fromJson(str, new ListType<>(PriceCurrency.class));
                if (parsed != null) {
                    priceCurrencyList = parsed;
                }
            }
        } catch (Exception ignored) {
        }
        return priceCurrencyList;
    }

    public Uri getRedbagUri() {
        return redbagUri;
    }

    public UserInfo getUserInfo() {
        if (userInfo == null) {
            // Loads from preferences only on the first call, or after exit has set the field to
            // null.
            userInfo = sp().getUserInfo();
        }
        return userInfo;
    }

    public boolean isZh() {
        return app().sp().getLanguage().toLowerCase().contains("zh");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so the code below and any app() call it triggers already see this instance.
        instance = this;
        UserPreferences userPreferences = new UserPreferences(this);
        prefs = userPreferences;
        logPrefs = new PreferenceStore(this, 0);
        SlsHelper.INSTANCE.initSLS();
        // Reuses an existing handler and creates one only if none is set yet.
        if (CrashHandler.instance == null) {
            CrashHandler.instance = new CrashHandler();
        }
        CrashHandler crashHandler = CrashHandler.instance;
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        // Every SmartRefreshLayout pulls down with the app's header and up (the next page) with the classic footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ZallalioRefreshHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        // Starts the risk SDK; what it gives (the blackBox or its error result) reaches DispatchCallback.onEvent.
        ContextHolder.setContext(this);
        RiskBridge.init(new TDRiskOption(getPackageName(), CountryCodes.defaultCountry));
        RiskBridge.registerRiskCallback(new DispatchCallback(0, this));
    }

    public void saveLog(String log) {
        PreferenceStore logPrefs = this.logPrefs;
        // New entries go in front of the stored log
        String content = log + "\n" + logPrefs.prefs.getString("log", "");
        SharedPreferences.Editor editor = logPrefs.editor;
        editor.putString("log", content);
        editor.commit();
    }

    public void savePriceCurrencyList() {
        // An empty list is never saved, so a stored list is not overwritten by an empty one.
        if (AppUtils.isListEmpty(priceCurrencyList)) {
            return;
        }
        sp().saveString("swap_rate", ResultParser.gson.toJson(priceCurrencyList));
    }

    public void setPriceCurrencyList(List<PriceCurrency> list) {
        priceCurrencyList = list;
    }

    public void setRedbagUri(Uri uri) {
        redbagUri = uri;
    }

    public UserPreferences sp() {
        return prefs;
    }

    public void updateUserInfo(UserInfo info) {
        // The memory copy is updated even if the write below fails.
        userInfo = info;
        SharedPreferences.Editor editor = prefs.editor;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            new ObjectOutputStream(byteArrayOutputStream).writeObject(info);
            // The user is stored as Java serialization bytes encoded with Base64.DEFAULT, the same
            // key that getUserInfo reads back through sp().
            editor.putString("user_info", new String(Base64.encode(byteArrayOutputStream.toByteArray(), 0)));
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
