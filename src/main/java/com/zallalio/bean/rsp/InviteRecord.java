/*
 * Holds one invite record: its ids, the activity it belongs to, the record type, the inviter and
 * invitee accounts, the time, the user id and the reward. All of it is plain data except the
 * reward amount, which reads as "0" when absent. The time and the reward amount are strings and
 * are not parsed here.
 */
package com.zallalio.bean.rsp;

import android.text.TextUtils;

/**
 * @Description 活动相关模块
 */
public class InviteRecord {

    /**
     * The record id and activityId are separate longs that both default to 0 when never set, so a
     * 0 cannot tell a missing id from a real one.
     */
    private long id;

    private long activityId;

    private String activityCode;

    private String activityType;

    private String recordType;

    private String inviterAccount;

    private String inviteeAccount;

    private String time;

    private String userId;

    private String rewardType;

    private String rewardAmount;

    public String getActivityCode() {
        return activityCode;
    }

    public long getActivityId() {
        return activityId;
    }

    public String getActivityType() {
        return activityType;
    }

    public long getId() {
        return id;
    }

    public String getInviteeAccount() {
        return inviteeAccount;
    }

    public String getInviterAccount() {
        return inviterAccount;
    }

    public String getRecordType() {
        return recordType;
    }

    public String getRewardAmount() {
        // TextUtils.isEmpty treats both null and "" as empty, so a record without a reward reads
        // as "0" and can be parsed or summed without a null check. The getRewardType getter has no
        // such default and may return null.
        if (TextUtils.isEmpty(rewardAmount)) {
            return "0";
        }
        return rewardAmount;
    }

    public String getRewardType() {
        return rewardType;
    }

    public String getTime() {
        return time;
    }

    public String getUserId() {
        return userId;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInviteeAccount(String inviteeAccount) {
        this.inviteeAccount = inviteeAccount;
    }

    public void setInviterAccount(String inviterAccount) {
        this.inviterAccount = inviterAccount;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
