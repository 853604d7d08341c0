package com.zallalio.bean.rsp;

import java.io.Serializable;

/**
 * A platform user found by account. Serializable, because it is passed on in a Bundle to the
 * next address-book page.
 */
public class PlatformUserInfo implements Serializable {
    private String userAccount;
    private String userId;
    private String userName;

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
