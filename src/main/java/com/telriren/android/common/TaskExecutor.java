/*
 * Provides one process-wide TaskExecutor, created on first use, that holds three thread pools and
 * a HandlerThread. Static helpers reach the instance through getInstance. executeOnPool and
 * executeCached hand runnables to the general and cached pools. postToHandlerThread starts the
 * handler thread on first use and posts to its looper. Each pool names its threads through
 * NamedThreadFactory.
 */
package com.telriren.android.common;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {

    private static final String TAG = decode("", 2);

    private final ThreadPoolExecutor generalExecutor;

    private final ThreadPoolExecutor boundedExecutor;

    private final ThreadPoolExecutor cachedExecutor;

    private final HandlerThread handlerThread;

    /**
     * With an unbounded LinkedBlockingQueue the pool never grows past its core size: with 8
     * processors, 8 threads run and a ninth task waits in the queue instead of starting a tenth
     * thread.
     */
    private TaskExecutor() {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        generalExecutor = new ThreadPoolExecutor(
                availableProcessors,
                (availableProcessors + 3),
                0,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory());
        // Two core threads run first, then up to 4 tasks queue, then up to 2 more threads start.
        // With 8 tasks already accepted and all blocked, a ninth makes DiscardOldestPolicy drop
        // the oldest queued task to admit it.
        boundedExecutor = new ThreadPoolExecutor(
                2,
                4,
                0,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(4),
                new NamedThreadFactory(),
                new ThreadPoolExecutor.DiscardOldestPolicy());
        // A SynchronousQueue holds nothing, so each task goes to an idle thread or to a new one,
        // with no practical cap; idle threads beyond the single core thread exit after 5000 ms.
        cachedExecutor = new ThreadPoolExecutor(
                1,
                Integer.MAX_VALUE,
                5000,
                TimeUnit.MILLISECONDS,
                new SynchronousQueue<Runnable>(),
                new NamedThreadFactory());
        // The thread is only constructed here; postToHandlerThread starts it on first use.
        handlerThread = new HandlerThread(decode("", 101));
    }

    public static TaskExecutor getInstance() {

        return Holder.INSTANCE;
    }

    public static void executeCached(final Runnable runnable) {
        getInstance().cachedExecutor.execute(runnable);
    }

    public static void executeOnPool(final Runnable runnable) {
        getInstance().generalExecutor.execute(runnable);
    }

    /**
     * The JVM initializes Holder on first access to INSTANCE, so the constructor runs once,
     * lazily, under class-initialization locking.
     */
    public static class Holder {
        static final TaskExecutor INSTANCE = new TaskExecutor();
    }

    public static class NamedThreadFactory implements ThreadFactory {

        @Override
        public Thread newThread(Runnable runnable) {
            // Every thread, in every pool, receives the same decoded name.
            Thread thread = new Thread(runnable);
            thread.setName(decode("", 46));
            return thread;
        }

        // Decodes a hex-encoded, XOR-chained string
        private static String decode(String paramString, int paramInt)
                {
                    try
                    {
                        int b = paramString.length() / 2;
                        char[] arrayOfChar = paramString.toCharArray();
                        byte[] arrayOfByte = new byte[b];
                        for (int j = 0; j < b; j++)
                        {
                            int k = j * 2;
                            int n = ((byte)"".indexOf(arrayOfChar[k]) << '\004');
                            n |= (byte)"".indexOf(arrayOfChar[(k + 1)]);
                            arrayOfByte[j] = ((byte)n);
                        }
                        // The same chained-XOR decoding as the other helpers, with its own
                        // constants.
                        int m = (byte)(paramInt ^ 0x40);
                        byte b1 = (byte)(arrayOfByte[0] ^ 0x36);
                        arrayOfByte[0] = b1;
                        for (int i = 1; i < b; i++)
                        {
                            b1 = (byte)(b1 ^ arrayOfByte[i] ^ m);
                            arrayOfByte[i] = b1;
                        }
                        return new String(arrayOfByte, "");
                    }
                    catch (Exception localException)
                    {
                        localException.printStackTrace();
                    }
                    return "";
                }
    }

    public static void postToHandlerThread(Runnable runnable) {
        if (getInstance().handlerThread == null) {
            return;
        }
        // The thread must be started before getLooper, which blocks until the started thread has
        // prepared its looper.
        if (!getInstance().handlerThread.isAlive()) {
            getInstance().handlerThread.start();
        }
        // Each call builds a new Handler on the same looper, so posted runnables run one at a time
        // on the single thread, in posting order.
        Handler handler = new Handler(getInstance().handlerThread.getLooper());
        handler.post(runnable);
    }

    // Decodes a hex-encoded, XOR-chained string
    private static String decode(String paramString, int paramInt)
    {
        try
        {
            int b = paramString.length() / 2;
            char[] arrayOfChar = paramString.toCharArray();
            byte[] arrayOfByte = new byte[b];
            for (int j = 0; j < b; j++)
            {
                int k = j * 2;
                int n = ((byte)"".indexOf(arrayOfChar[k]) << '\004');
                n |= (byte)"".indexOf(arrayOfChar[(k + 1)]);
                arrayOfByte[j] = ((byte)n);
            }
            // The class-level decoder: the same scheme as the nested one, with different
            // constants.
            int m = (byte)(paramInt ^ 0x52);
            byte b1 = (byte)(arrayOfByte[0] ^ 0x49);
            arrayOfByte[0] = b1;
            for (int i = 1; i < b; i++)
            {
                b1 = (byte)(b1 ^ arrayOfByte[i] ^ m);
                arrayOfByte[i] = b1;
            }
            return new String(arrayOfByte, "");
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
        return "";
    }
}
