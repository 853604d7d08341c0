/*
 * Serializable bundle of the four values describing an earlier verification: business type, old
 * account, old code type and old verify code. All four values are set together by the constructor,
 * and each one can be replaced later through its setter.
 */
package com.zallalio.bean;

import java.io.Serializable;

public class OldVerifyInfo implements Serializable {
    private String oldAccount;
    private String oldCodeType;
    /**
     * Stored and returned as given; no format or length check is made here.
     */
    private String oldVerifyCode;
    private String businessType;


    /**
     * The argument order puts businessType first, unlike the field order, so callers must pass the
     * four strings in exactly this sequence. Swapping two arguments compiles silently because they
     * are all strings.
     */
    public OldVerifyInfo(String businessType, String oldAccount, String oldCodeType, String oldVerifyCode) {
        this.oldAccount = oldAccount;
        this.oldCodeType = oldCodeType;
        this.oldVerifyCode = oldVerifyCode;
        this.businessType = businessType;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getOldAccount() {
        return oldAccount;
    }

    public String getOldCodeType() {
        return oldCodeType;
    }

    public String getOldVerifyCode() {
        return oldVerifyCode;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setOldAccount(String oldAccount) {
        this.oldAccount = oldAccount;
    }

    public void setOldCodeType(String oldCodeType) {
        this.oldCodeType = oldCodeType;
    }

    public void setOldVerifyCode(String oldVerifyCode) {
        this.oldVerifyCode = oldVerifyCode;
    }
}
