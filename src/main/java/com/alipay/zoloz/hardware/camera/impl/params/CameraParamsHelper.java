/*
 * Turns a server-sent frame type string into groups of camera settings and applies one group to a
 * legacy Camera.Parameters object. getFrameTypes splits the response's "frameType" value;
 * hasScreen and hasCameraParams search that list, and parseFrameTypes expands it into front and
 * back groups. applyParams resets exposure, white balance and zoom and then sets them from a
 * group, and joinCameraNames labels a group.
 */
package com.alipay.zoloz.hardware.camera.impl.params;

import android.hardware.Camera;

import com.alipay.zoloz.hardware.camera.impl.CameraParam;
import com.alipay.zoloz.hardware.camera.impl.CameraTypes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class CameraParamsHelper {

    /**
     * maxZoom is read before the reset so that fractions scale the full zoom range. Entries apply
     * in list order, so a later entry overrides an earlier one for the same setting, and unknown
     * names are ignored. Only the passed object is changed, and it is returned.
     */
    public static Camera.Parameters applyParams(Camera.Parameters parameters, List<CameraParam> params) {
        int maxZoom = parameters.getMaxZoom();
        int minZoom = parameters.getZoom();
        // Each call starts from exposure 0, auto white balance and zoom 0, so nothing from a
        // previous group carries over.
        resetParameters(parameters);
        for (CameraParam p : params) {

            switch (p.name) {
                case "camera_param_max_exposure":
                    parameters.setExposureCompensation(parameters.getMaxExposureCompensation());
                    break;
                case "camera_param_min_exposure":
                    parameters.setExposureCompensation(parameters.getMinExposureCompensation());
                    break;
                case "camera_param_incandescent":
                    parameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_INCANDESCENT);
                    break;
                case "camera_param_cloudy_daylight":
                    parameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_CLOUDY_DAYLIGHT);
                    break;
                // Zoom is a truncated fraction of maxZoom: 0.5 with maxZoom 30 gives 15. A param
                // given without values holds null here, and unboxing it throws
                // NullPointerException.
                case "camera_param_focus_min":
                    parameters.setZoom((int) (p.minValue * maxZoom));
                    break;
                case "camera_param_focus_max":
                    parameters.setZoom((int) (p.maxValue * maxZoom));
                    break;
            }
        }
        return parameters;
    }

    public static boolean hasCameraParams(Map<String, Object> rpcResponse) {
        List<String> list = getFrameTypes(rpcResponse);
        return list.contains("camera_params");
    }

    private static void addCameraType(List<CameraParam> result, CameraParam param, boolean front) {
        String newType = CameraTypes.getCameraTypeName(param.name, front);
        result.add(new CameraParam(newType, param.minValue, param.maxValue));
    }

    /**
     * Keeps the first name unchanged, then appends "_" and the group name of each later entry,
     * skipping null group names. An empty list gives an empty string.
     */
    public static String joinCameraNames(List<CameraParam> params) {
        if (params.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(params.get(0).name);
        for (int i = 1; i < params.size(); i++) {
            String cameraName = CameraTypes.getCameraGroupName(params.get(i).name);
            if (cameraName != null) {
                sb.append("_").append(cameraName);
            }
        }
        return sb.toString();
    }

    public static Camera.Parameters resetParameters(Camera.Parameters p) {
        p.setExposureCompensation(0);
        p.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
        p.setZoom(0);
        return p;
    }

    public static boolean hasScreen(Map<String, Object> rpcResponse) {
        List<String> list = getFrameTypes(rpcResponse);
        return list.contains("screen");
    }

    /**
     * Each entry splits on "&" into tokens written "name|min|max" or just "name". One token gives
     * two single-param groups, front then back. Several tokens give one front group and one back
     * group, each holding all of them in order. So ["a|0.1|0.5", "b&c"] yields [front a], [back
     * a], [front b, front c], [back b, back c]. A "|" token with fewer than three parts, or with a
     * non-numeric value, throws.
     */
    public static List<List<CameraParam>> parseFrameTypes(List<String> captureGroupList) {
        List<List<CameraParam>> allGroups = new ArrayList<>();
        for (String rawParam : captureGroupList) {
            String[] groupStrings = rawParam.split("&");
            if (groupStrings.length == 1) {
                String singleParam = groupStrings[0];
                CameraParam param;
                if (singleParam.contains("|")) {
                    String[] tokens = singleParam.split("\\|");
                    String ctype = tokens[0];
                    Double minValue = Double.parseDouble(tokens[1]);
                    Double maxValue = Double.parseDouble(tokens[2]);
                    param = new CameraParam(ctype, minValue, maxValue);
                } else {
                    param = new CameraParam(singleParam, null, null);
                }
                addBothTypes(allGroups, param);
                continue;
            }
            List<CameraParam> currentGroup = new ArrayList<>();
            for (String groupParam : groupStrings) {
                CameraParam param;
                if (groupParam.contains("|")) {
                    String[] tokens = groupParam.split("\\|");
                    String ctype = tokens[0];
                    Double minValue = Double.parseDouble(tokens[1]);
                    Double maxValue = Double.parseDouble(tokens[2]);
                    param = new CameraParam(ctype, minValue, maxValue);

                } else {
                    param = new CameraParam(groupParam, null, null);
                }
                currentGroup.add(param);
            }

            List<CameraParam> frontGroup = new ArrayList<>();
            List<CameraParam> backGroup = new ArrayList<>();

            // Both groups hold the same values; only the name differs, as rewritten by
            // CameraTypes.getCameraTypeName for the facing.
            for (CameraParam param : currentGroup) {
                addCameraType(frontGroup, param, true);
            }
            for (CameraParam param : currentGroup) {
                addCameraType(backGroup, param, false);
            }

            allGroups.add(frontGroup);
            allGroups.add(backGroup);
        }
        return allGroups;
    }

    private static void addBothTypes(List<List<CameraParam>> result, CameraParam param) {
        addTypeGroup(result, param, true);
        addTypeGroup(result, param, false);
    }

    private static void addTypeGroup(List<List<CameraParam>> result, CameraParam param, boolean front) {
        List<CameraParam> frontGroup = new ArrayList<>();
        String newType = CameraTypes.getCameraTypeName(param.name, front);
        frontGroup.add(new CameraParam(newType, param.minValue, param.maxValue));
        result.add(frontGroup);
    }

    /**
     * Splits "frameType" on ";", so "screen;camera_params" gives two entries, which hasScreen and
     * hasCameraParams match whole. A missing or non-String value gives a new empty list, while a
     * split result is fixed-size.
     */
    public static List<String> getFrameTypes(Map<String, Object> rpcResponse) {
        Map<String, Object> extParams = rpcResponse;
        if (extParams.containsKey("frameType") && extParams.get("frameType") instanceof String) {
            String value = (String) extParams.get("frameType");
            return Arrays.asList(value.split(";"));
        }
        return new ArrayList<>();
    }
}
