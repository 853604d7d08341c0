package com.alipay.zoloz.zface.beans;

/**
 * The collect part of the face-check config: camera capture groups, collect interval, ac type and
 * video settings. Missing values keep these defaults.
 */
public class Coll {
    public String cameraParamsTypeAndroid = "";
    public int falconCollectTime = 800;
    public String acType = "";
    public int videoWidth;
    public int videoHeight;
    public int videoBitrate = 1000000;
    public int videoFrameInterval = 3;

    public int getFalconCollectTime() {
        return falconCollectTime;
    }

    public String getAcType() {
        return acType;
    }
}
