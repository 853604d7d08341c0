/*
 * Holds a login request as plain String fields: the account and its type, a verification code and
 * its type, and an extra-information string. Each getter returns what its setter stored, or null,
 * with no validation.
 */
package com.zallalio.bean.req;

public class LoginReq {
    private String account;
    private String accountType;
    /**
     * Stored as an opaque String; any structure inside it is left to the code that reads it.
     */
    private String extInfo;
    private String verifyCode;
    private String verifyCodeType;

    public String getAccount() {
        return this.account;
    }

    public String getAccountType() {
        return this.accountType;
    }

    public String getExtInfo() {
        return this.extInfo;
    }

    public String getVerifyCode() {
        return this.verifyCode;
    }

    public String getVerifyCodeType() {
        return this.verifyCodeType;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setVerifyCodeType(String verifyCodeType) {
        this.verifyCodeType = verifyCodeType;
    }
}
