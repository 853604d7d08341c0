/*
 * Turns an uncaught exception into a log entry of device brand, model, app version name and full
 * stack trace, stores it through saveLog, then kills the current process.
 */
package app.util;

import android.os.Build;

import com.zallalio.Zallalio;

import info.AppInfo;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static CrashHandler instance;


    @Override
    public void uncaughtException(Thread t, Throwable e) {
        String stackTraceStr = "Brand: "+Build.BRAND+", Model: "+Build.MODEL+", Version:"+ AppInfo.getPackageInfo().versionName;
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        e.printStackTrace(printWriter);
        stackTraceStr = stackTraceStr+"\n"+stringWriter.toString();
        Zallalio.app().saveLog(stackTraceStr);
        // The process ends here without passing the exception to any other handler.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
