package com.alipay.zoloz.hardware.camera.impl;

/**
 * Camera setting names. The server names a setting by its group ("max_exposure", "focus_min"...);
 * the front camera's type name is "camera_param_" + group (the names CameraParamsHelper.applyParams
 * knows), the back camera's "camera_param_back_" + group.
 */
public class CameraTypes {
    static final String PREFIX = "camera_param_";
    static final String BACK = "back_";

    public static String getCameraTypeName(String name, boolean front) {
        String group = getCameraGroupName(name);
        return PREFIX + (front ? "" : BACK) + group;
    }

    /**
     * The group of a server or type name; null for null.
     */
    public static String getCameraGroupName(String name) {
        if (name == null) {
            return null;
        }
        String group = name.startsWith(PREFIX) ? name.substring(PREFIX.length()) : name;
        return group.startsWith(BACK) ? group.substring(BACK.length()) : group;
    }
}
