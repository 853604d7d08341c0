/*
 * Holds a fiat account status as a single string.
 */
package com.zallalio.bean.rsp;

public class FiatAccountStateRsp {

    private String fiatAccountStatus;

    public String getFiatAccountStatus() {
        return fiatAccountStatus;
    }

    public void setFiatAccountStatus(String fiatAccountStatus) {
        this.fiatAccountStatus = fiatAccountStatus;
    }

}
