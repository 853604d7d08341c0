package com.zallalio.bean.req;

/**
 * Body of the reset-password request: the CheckVerifyCodeReq fields plus the new password, which
 * the caller sets already encoded. Fields never set stay null and are left out of the JSON.
 */
public class ResetPasswordReq {
    private String account;
    private String businessType;
    private String password;
    private String verifyCode;
    private String verifyCodeType;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setVerifyCodeType(String verifyCodeType) {
        this.verifyCodeType = verifyCodeType;
    }
}
