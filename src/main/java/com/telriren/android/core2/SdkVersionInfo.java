package com.telriren.android.core2;

import com.telriren.android.common.TaskExecutor;
import com.telriren.android.core2.loading.LoadCallbacks;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;

import dalvik.system.InMemoryDexClassLoader;

/** Loads the SDK's dex payload: InitTask2 keeps it, DexLoadCallback applies it, LoadTask2 loads it in memory. */
public class SdkVersionInfo {

    /** Set once a payload is kept and not yet applied. */
    public static volatile boolean initDone;

    public volatile String statusCode;

    private volatile Holder holder;

    public interface Task {
        void onDone();
    }

    /** The kept payload. */
    public static final class Holder {
        private final byte[] data;

        Holder(byte[] data) {
            this.data = data;
        }

        public byte[] getData() {
            return data;
        }
    }

    /** Keeps the payload and applies it on a worker thread; done (may be null) is told when that has ended. */
    public void load(byte[] payload, final Task done) {
        final LoadCallbacks.Listener listener = new DexLoadCallback(this);
        listener.onStart();
        TaskExecutor.executeCached(new InitTask2(this, payload, () -> {
            listener.onLoaded();
            listener.onEnd();
            if (done != null) {
                done.onDone();
            }
        }));
    }

    public static Holder getHolder(SdkVersionInfo loader) {
        return loader.holder;
    }

    static void initWithConfig(SdkVersionInfo loader, byte[] payload) {
        if (payload == null) {
            return;
        }
        loader.holder = new Holder(payload);
        initDone = true;
    }

    static void applyConfig(SdkVersionInfo loader, byte[] bytes) {
        new LoadTask2(loader, bytes).run();
    }

    // Loads the dex in memory and resolves the classes DecodeMap names; any failure is thrown as an Exception.
    static void loadDex(SdkVersionInfo loader, byte[] bytes) throws Exception {
        try {
            ClassLoader dex = new InMemoryDexClassLoader(ByteBuffer.wrap(bytes), SdkVersionInfo.class.getClassLoader());
            int index = 0;
            for (Object o : new DecodeMap(loader).entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                Class.forName((String) entry.getValue(), true, dex);
                TaskExecutor.executeCached(new NativeCallTask(loader, (String) entry.getKey(), index++, (String) entry.getValue()));
            }
        } catch (Exception e) {
            throw e;
        } catch (Throwable t) {
            throw new IOException(t);
        }
    }
}
