/*
 * Carries a verification-code check as four String fields: the account, the business type, the
 * code entered and the code type. Each passes through its getter and setter unchanged and stays
 * null until set.
 */
package com.zallalio.bean.req;

public class CheckVerifyCodeReq {
    private String account;
    private String businessType;
    private String verifyCode;
    private String verifyCodeType;

    public String getAccount() {
        return this.account;
    }

    public String getBusinessType() {
        return this.businessType;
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

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setVerifyCodeType(String verifyCodeType) {
        this.verifyCodeType = verifyCodeType;
    }
}
