/*
 * Holds three public, mutable static strings shared process-wide.
 */
package com.telriren.android.common;

public class SdkVersionInfo {

    public static String primaryValue = "";

    public static String secondaryValue = "";

    public static String fallbackValue = "";
}
