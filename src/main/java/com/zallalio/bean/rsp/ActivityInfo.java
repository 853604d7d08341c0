/*
 * Holds one activity entry as plain data with getters and setters and no logic of its own. It is
 * Serializable, so whole instances can be written out and read back. Times and the reward amount
 * are kept as strings, exactly as they were set, and are never parsed here.
 */
package com.zallalio.bean.rsp;

import java.io.Serializable;

/**
 * @Description 活动信息模块
 */
public class ActivityInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds only while this
     * value stays unchanged.
     */
    private static final long serialVersionUID = -4532479480838016425L;

    private String activityCode;

    private long activityId;

    private String activityName;

    private String activityType;

    private String endTime;

    /**
     * The field keeps the "is" prefix while its accessors are isClaimed and setClaimed, so tools
     * that map by field name and tools that map by bean property see different names.
     */
    private boolean isClaimed;

    private String rewardType;

    private String singleUserRewardAmount;

    private String startTime;

    public String getActivityCode() {
        return activityCode;
    }

    public long getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRewardType() {
        return rewardType;
    }

    public String getSingleUserRewardAmount() {
        return singleUserRewardAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Returns false until setClaimed(true) is called, because boolean fields default to false.
     */
    public boolean isClaimed() {
        return isClaimed;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setClaimed(boolean claimed) {
        isClaimed = claimed;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public void setSingleUserRewardAmount(String singleUserRewardAmount) {
        this.singleUserRewardAmount = singleUserRewardAmount;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

}
