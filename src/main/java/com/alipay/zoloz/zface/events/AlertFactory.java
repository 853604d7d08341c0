package com.alipay.zoloz.zface.events;

import com.alipay.zoloz.zface.beans.AlertData;

/**
 * The alerts of a face check by code: 2 no face in time, 9 camera failure, 10 upload failure;
 * any other code is a system error.
 */
public class AlertFactory {
    public AlertData createAlert(int code) {
        switch (code) {
            case 2:
                return new AlertData(code, "Z1004", "No face was found in time");
            case 9:
                return new AlertData(code, "Z1005", "The camera could not be used");
            case 10:
                return new AlertData(code, "Z1006", "The face images could not be sent");
            default:
                return new AlertData(code, "Z1001", "System error " + code);
        }
    }
}
