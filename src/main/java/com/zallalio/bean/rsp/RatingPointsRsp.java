/*
 * Carries a day number and a score as strings; each getter turns a null or empty field into "", so
 * neither getter returns null, while the setters store values unchanged.
 */
package com.zallalio.bean.rsp;

import android.text.TextUtils;

public class RatingPointsRsp {
    private String dayNumber;//天
    private String score;//分数

    public String getDayNumber() {
        if (TextUtils.isEmpty(dayNumber)) return "";
        return dayNumber;
    }

    public String getScore() {
        if (TextUtils.isEmpty(score)) return "";
        return score;
    }

    public void setDayNumber(String dayNumber) {
        this.dayNumber = dayNumber;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
