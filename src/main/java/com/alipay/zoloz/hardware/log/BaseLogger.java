/*
 * Filters log calls by priority before passing them to the subclass print methods, which do the
 * actual output and stack trace formatting.
 */
package com.alipay.zoloz.hardware.log;

import android.util.Log;

public abstract class BaseLogger {

    /**
     * Starts at VERBOSE, the lowest Android priority, and nothing here changes it, so every call
     * passes its check.
     */
    private int level = Log.VERBOSE;

    public abstract int printDebug(String tag, String msg);

    public abstract String stackTraceOf(Throwable throwable);

    public abstract int printInfo(String tag, String msg);

    public abstract int printWarn(String tag, String msg);

    public abstract int printError(String tag, String msg);

    /**
     * Each method returns the print result, or -1 when the message's priority is below level. The
     * throwable variants format the stack trace first.
     */
    public int warn(String tag, Throwable throwable) {
        if (level <= Log.WARN) {
            return printWarn(tag, stackTraceOf(throwable));
        }
        return -1;
    }

    public int debug(String tag, String msg) {
        if (level <= Log.DEBUG) {
            return printDebug(tag, msg);
        }
        return -1;
    }

    public int info(String tag, String msg) {
        if (level <= Log.INFO) {
            return printInfo(tag, msg);
        }
        return -1;
    }

    public int errorLine(String tag, String msg) {
        if (level <= Log.ERROR) {
            return printError(tag, msg);
        }
        return -1;
    }

    public int error(String tag, Throwable throwable) {
        if (level <= Log.ERROR) {
            return printError(tag, stackTraceOf(throwable));
        }
        return -1;
    }
}
