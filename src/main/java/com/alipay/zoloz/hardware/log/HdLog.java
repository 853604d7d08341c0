/*
 * Static logging entry point that prefixes tags with "HD_" (info uses a plain "HD") and forwards
 * every call to one shared BaseLogger, an AndroidLogger that writes to Logcat.
 */
package com.alipay.zoloz.hardware.log;

import android.util.Log;

public final class HdLog {

    /**
     * No method here replaces it, so all calls share this Logcat implementation.
     */
    private static BaseLogger logger = new AndroidLogger();

    public static void debug(String tag, String msg) {
        logger.debug("HD_" + tag, msg);
    }

    public static void error(String tag, String msg) {
        logger.errorLine("HD_" + tag, msg);
    }

    public static void info(String msg) {
        logger.info("HD", msg);
    }

    public static void errorWithThrowable(String tag, Throwable e) {
        logger.error("HD_" + tag, e);
    }

    public static void warnWithThrowable(String tag, Throwable e) {
        logger.warn("HD_" + tag, e);
    }

    /**
     * Each print prepends the current thread name in brackets. Tag "Camera" on thread "main" ends
     * up as tag "HD_Camera" with the message "[main]text".
     */
    public static final class AndroidLogger extends BaseLogger {

        /**
         * The constructor is private, yet HdLog can still create the logger because the class is
         * nested inside it.
         */
        private AndroidLogger() {
        }

        @Override
        public int printDebug(String tag, String msg) {
            return Log.d(tag, "[" + Thread.currentThread().getName() + "]" + msg);
        }

        @Override
        public String stackTraceOf(Throwable throwable) {
            return Log.getStackTraceString(throwable);
        }

        @Override
        public int printInfo(String tag, String msg) {
            return Log.i(tag, "[" + Thread.currentThread().getName() + "]" + msg);
        }

        @Override
        public int printWarn(String tag, String msg) {
            return Log.w(tag, "[" + Thread.currentThread().getName() + "]" + msg);
        }

        @Override
        public int printError(String tag, String msg) {
            return Log.e(tag, "[" + Thread.currentThread().getName() + "]" + msg);
        }
    }
}
