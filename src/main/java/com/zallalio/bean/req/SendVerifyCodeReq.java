package com.zallalio.bean.req;

/**
 * Body of the send-verify-code request: the account the code goes to, the channel
 * (verifyCodeType, e.g. "email" or "phone") and the business the code is for (businessType).
 * Fields never set stay null and are left out of the JSON.
 */
public class SendVerifyCodeReq {
    private String account;
    private String businessType;
    private String verifyCodeType;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setVerifyCodeType(String verifyCodeType) {
        this.verifyCodeType = verifyCodeType;
    }
}
