/*
 * Serializable pair of an account string and its type, plus a status. Used as the elements of
 * UserInfo.userAccountList.
 */
package com.zallalio.bean;

import java.io.Serializable;

public class UserAccount implements Serializable {
    /**
     * Fixed serialization version so stored instances remain compatible.
     */
    private static final long serialVersionUID = -6293319042124986667L;
    private String status;
    private String userAccount;
    /**
     * Compared by UserInfo.getEmail against BindMethod.EMAIL.getValue() to find the email entry.
     */
    private String userAccountType;

    public String getStatus() {
        return status;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserAccountType() {
        return userAccountType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserAccountType(String userAccountType) {
        this.userAccountType = userAccountType;
    }
}
