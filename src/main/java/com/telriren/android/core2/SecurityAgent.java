package com.telriren.android.core2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.telriren.android.common.SdkVersionInfo;
import com.telriren.android.common.TaskExecutor;
import com.telriren.android.common.util.AppContextHolder;
import com.telriren.android.common.util.Logger;
import com.telriren.android.core.device.DeviceConfig;
import com.telriren.android.core.device.OptionInitializer;
import com.telriren.android.core.device.SessionHelper;
import com.telriren.android.core.loader.SdkLoader;
import com.telriren.android.core2.device.ReadyListener;
import com.telriren.android.device.info.DeviceFacade;
import com.telriren.android.device.info.UrlEncoder;
import com.telriren.android.settings.config.SdkConfig;
import com.telriren.android.shell.TDOption;
import com.telriren.android.shell.common.ErrorReporter;
import com.telriren.android.shell.common.HelperJNI;
import com.telriren.android.shell.inter.FMCallback;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The SDK engine: init applies the options and collects the device; getBlackBox hands the blackBox to an FMCallback. */
public class SecurityAgent {

    /** Remote-config switch: when on, the blackBox comes from the config server. */
    public static volatile boolean enabled = false;
    /** Whether the native bridge answers. */
    public static volatile boolean nativeLoaded = probeNative();

    private static final long DEFAULT_WAIT_MS = 5000L;
    private static final ReadyListener NO_LISTENER = () -> { };
    private static final SecurityAgent INSTANCE = new SecurityAgent();

    private static volatile FMCallback pendingCallback;

    public volatile TDOption option;
    public volatile String statusCode;

    private volatile boolean busy;
    private volatile boolean loading;
    private volatile boolean initialized;
    private volatile long lastCheckTime;
    private volatile String version;
    private volatile String domain;
    private volatile Context context;
    private volatile CountDownLatch readyLatch;

    private SecurityAgent() {
    }

    public static SecurityAgent getInstance() {
        return INSTANCE;
    }

    /** Applies the options and starts init (then device collection) on a worker thread; ignored while an init runs. */
    public static void init(Context context, TDOption option, ReadyListener listener) {
        SecurityAgent agent = INSTANCE;
        if (context == null || option == null) {
            return;
        }
        synchronized (agent) {
            if (agent.busy) {
                return;
            }
            agent.busy = true;
            agent.readyLatch = new CountDownLatch(1);
        }
        try {
            AppContextHolder.init(context);
            OptionInitializer.applyOptions(option);
        } catch (RuntimeException e) {
            agent.busy = false;
            throw e;
        }
        TaskExecutor.executeCached(new InitTask(agent, listener == null ? NO_LISTENER : listener, option));
    }

    /** Waits (up to the option's wait time) for init and collection, then loads the blackBox and passes it to the callback. */
    public static void getBlackBox(final Context context, final FMCallback callback) {
        final SecurityAgent agent = INSTANCE;
        TaskExecutor.executeCached(() -> {
            CountDownLatch latch = agent.readyLatch;
            if (latch != null) {
                try {
                    latch.await(SdkConfig.waitTime > 0 ? SdkConfig.waitTime : DEFAULT_WAIT_MS, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            new LoadTask(agent, callback, context == null ? AppContextHolder.getAppContext() : context).run();
        });
    }

    public static boolean isInitialized(SecurityAgent agent) {
        return agent.initialized;
    }

    public static CountDownLatch readyLatch(SecurityAgent agent) {
        return agent.readyLatch;
    }

    /** Passes the token to the callback of the current load, on the main thread. */
    public void dispatchResult(String token) {
        deliver(pendingCallback, token);
    }

    static void initSdk(FMCallback callback) {
        pendingCallback = callback;
    }

    // Marks the engine initialised and collects the device info; the collection counts the ready latch down.
    static void onInitialized(SecurityAgent agent, Context context) {
        if (TextUtils.isEmpty(agent.version) && context != null) {
            PackageInfo info = new PackageInfoHandler(agent, context).fetchPackageInfo();
            if (info != null) {
                agent.version = info.versionName;
            }
        }
        agent.initialized = true;
        new UrlEncoder(context, agent.option).collect(SdkConfig.partnerCode, agent.readyLatch);
    }

    // Posts the device info to the config server and stores its answer; the device id it assigns is the token.
    static void fetchConfig(SecurityAgent agent, Context context, FMCallback callback) {
        String token = null;
        try {
            byte[] body = SessionHelper.buildDeviceInfo(context).getBytes(StandardCharsets.UTF_8);
            String response = SdkLoader.request(SdkVersionInfo.primaryValue, new HashMap(), new HashMap(), body, 2);
            new StoreConfigTask(agent, response.getBytes(StandardCharsets.UTF_8)).run();
            token = DeviceConfig.getInstance().getDeviceId(context);
        } catch (Throwable t) {
            ErrorReporter.report(ErrorReporter.EventType.FAILURE, t.toString());
            Logger.logError(ErrorReporter.describe(t));
        }
        if (TextUtils.isEmpty(token)) {
            token = DeviceFacade.getFallbackToken(context);
        }
        agent.deliver(callback, token);
    }

    static void storeConfig(SecurityAgent agent, byte[] data) throws Exception {
        JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
        DeviceConfig.getInstance().storeConfigFromJson(agent.context != null ? agent.context : AppContextHolder.getAppContext(), json);
    }

    static void setBusy(SecurityAgent agent, boolean busy) {
        agent.busy = busy;
    }

    static void setLastCheckTime(SecurityAgent agent, long time) {
        agent.lastCheckTime = time;
    }

    static void setVersion(SecurityAgent agent, String version) {
        agent.version = version;
    }

    static void setDomain(SecurityAgent agent, String domain) {
        agent.domain = domain;
    }

    static void setContext(SecurityAgent agent, Context context) {
        agent.context = context;
    }

    static void setLoading(SecurityAgent agent, boolean loading) {
        agent.loading = loading;
    }

    private void deliver(FMCallback callback, String token) {
        if (!TextUtils.isEmpty(token)) {
            SessionHelper.setCachedToken(token);
        }
        loading = false;
        if (callback == null) {
            return;
        }
        CallbackNotifier notifier = new CallbackNotifier(this, callback, token);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifier.run();
        } else {
            new Handler(Looper.getMainLooper()).post(notifier);
        }
    }

    private static boolean probeNative() {
        try {
            return HelperJNI.callNative(2, new Object[0]) != null;
        } catch (Throwable t) {
            return false;
        }
    }
}
