package com.telriren.android.shell.common;

import android.text.TextUtils;

import com.telriren.android.settings.config.SdkConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The SDK's error and event log. report/mark record events; commit closes the current run into
 * the report that getReport gives; result codes reported (ResultCode kinds) become the encoded code
 * that BlackBoxFetcher parses for the black-box code callback.
 */
public class ErrorReporter {

    /** A code whose value is "<enum>.<constant>", so that codes of different kinds never match. */
    public interface Code {
        String getValue();
    }

    public enum AppCodePrimary implements Code {
        CODE;

        public String getValue() {
            return getDeclaringClass().getSimpleName() + "." + name();
        }
    }

    public enum AppCodeSecondary implements Code {
        CODE;

        public String getValue() {
            return getDeclaringClass().getSimpleName() + "." + name();
        }
    }

    public enum SystemCode implements Code {
        PRIMARY, SECONDARY, TERTIARY;

        public String getValue() {
            return getDeclaringClass().getSimpleName() + "." + name();
        }
    }

    public enum ResultCode implements Code {
        CODE_100, CODE_101, CODE_102, CODE_200_PRIMARY, CODE_200_ALTERNATE, CODE_200_SECONDARY,
        CODE_200_TERTIARY, CODE_201, CODE_202, CODE_203, CODE_301, CODE_302, CODE_400;

        public String getValue() {
            return getDeclaringClass().getSimpleName() + "." + name();
        }
    }

    public enum EventType {
        START, STEP, FAILURE
    }

    public enum Level {
        ERROR
    }

    public static final class TAGS {
        public static final String DEX_LOAD = "dex_load";

        private TAGS() {
        }
    }

    private static JSONArray events = new JSONArray();
    private static String report = "";
    private static final StringBuilder resultCodes = new StringBuilder();
    private static long startTime;

    /** Records an event of that kind (an EventType, a Level, a TAGS name or a ResultCode). */
    public static synchronized void report(Object kind, String message) {
        try {
            JSONObject event = new JSONObject();
            event.put("kind", String.valueOf(kind));
            event.put("message", message == null ? "" : message);
            event.put("elapsed", startTime == 0 ? 0 : System.currentTimeMillis() - startTime);
            events.put(event);
            if (kind instanceof ResultCode) {
                if (resultCodes.length() > 0) {
                    resultCodes.append(',');
                }
                resultCodes.append(((ResultCode) kind).getValue());
            }
        } catch (Exception ignored) {
        }
    }

    /** Starts a run at START; other kinds are recorded as events. */
    public static synchronized void mark(EventType type) {
        if (type == EventType.START) {
            startTime = System.currentTimeMillis();
            events = new JSONArray();
        }
        report(type, "");
    }

    /** Closes the current run: its events become the report. */
    public static synchronized void commit() {
        report = events.length() == 0 ? "" : events.toString();
    }

    public static synchronized String getReport() {
        return report;
    }

    public static synchronized String getEncodedCode() {
        return resultCodes.toString();
    }

    /** The key the results are reported under: the partner code. */
    public static String getKeyData() {
        return SdkConfig.partnerCode;
    }

    public static String getPrimaryId() {
        return SdkConfig.partnerCode;
    }

    public static String getSecondaryId() {
        return SdkConfig.appName;
    }

    public static boolean isEnabled() {
        return SdkConfig.enabled && !TextUtils.isEmpty(SdkConfig.partnerCode);
    }

    /** The throwable's stack trace as text. */
    public static String describe(Throwable t) {
        StringWriter out = new StringWriter();
        t.printStackTrace(new PrintWriter(out));
        return out.toString();
    }

    public static JSONObject toErrorJson(Throwable t) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", t.getClass().getName());
            json.put("message", String.valueOf(t.getMessage()));
            json.put("stack", describe(t));
        } catch (Exception ignored) {
        }
        return json;
    }
}
