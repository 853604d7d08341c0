/*
 * Serializable user profile holding identity fields and the four int deposit and withdraw
 * statuses. It also carries a list of bound UserAccount entries. A few getters substitute
 * defaults: the currency code becomes "USD", the username becomes "", and the email is taken from
 * the account list. Int and boolean fields read as 0 or false whenever no value was ever set.
 */
package com.zallalio.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import app.account.BindMethod;

public class UserInfo implements Serializable {
    private static final long serialVersionUID = -531179548454875392L;
    private String avatarUrl;
    private String code;
    private String currencyCode;
    /**
     * A plain int that defaults to 0 when unset; this class gives no meaning to particular values.
     */
    private int depositCryptoStatus ; //加密交易充值
    private int withdrawCryptoStatus ; //加密交易提现
    private int depositFiatStatus  ; //法币交易充值
    private int withdrawFiatStatus ; //法币交易提现

    private String gmtLockExpir;
    /**
     * Boxed Long, so a missing id reads as null.
     */
    private Long id;
    private String inviterCode;
    /**
     * Boolean fields use an is prefix, so the bean getters are isBindGoogle2fa() and so on, and
     * the setters drop the prefix, as in setBindGoogle2fa.
     */
    private boolean isBindGoogle2fa;
    private boolean isBindPhone;
    private boolean isNewUser; //是否是新用户 true 新用户， false 老用户
    private boolean isPassword;  //是否设置密码
    private String status;
    private String userAccount;

    private String userAccountType;
    /**
     * Searched by getEmail and returned by reference from getUserAccountList.
     */
    private List<UserAccount> userAccountList;
    private String userId;
    private String username;


    private int swapStatus ; //兑换状态

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCode() {
        return code;
    }

    /**
     * Lazily writes "USD" into the field when it is null or empty. This means the default persists
     * in later reads and in serialization, not only in the returned value.
     */
    public String getCurrencyCode() {
        if(TextUtils.isEmpty(currencyCode)){
            currencyCode = "USD";
        }
        return currencyCode;
    }

    public int getDepositCryptoStatus() {
        return depositCryptoStatus;
    }

    public int getDepositFiatStatus() {
        return depositFiatStatus;
    }

    /**
     * Scans the list in order and returns the userAccount of the first entry whose type equals
     * BindMethod.EMAIL.getValue(). With two email entries, the first one wins. Returns "" if the
     * list is null or has no email entry. A matching entry with a null account yields null, and a
     * null element in the list throws NullPointerException.
     */
    public String getEmail() {
        if (this.userAccountList == null) {
            return "";
        }
        for (UserAccount ele :this.userAccountList) {
            if (BindMethod.EMAIL.getValue().equals(ele.getUserAccountType())) {
                return ele.getUserAccount();
            }
        }
        return "";
    }

    public String getGmtLockExpir() {
        return gmtLockExpir;
    }

    public Long getId() {
        return id;
    }

    public String getInviterCode() {
        return inviterCode;
    }

    public String getStatus() {
        return status;
    }

    public int getSwapStatus() {
        return swapStatus;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public List<UserAccount> getUserAccountList() {
        return userAccountList;
    }

    public String getUserAccountType() {
        return userAccountType;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returns "" for a null or empty username. Unlike getCurrencyCode, it does not write the
     * default back into the field.
     */
    public String getUsername() {
        if(TextUtils.isEmpty(username)){
            return "";
        }
        return username;
    }

    public int getWithdrawCryptoStatus() {
        return withdrawCryptoStatus;
    }

    public int getWithdrawFiatStatus() {
        return withdrawFiatStatus;
    }

    public boolean isBindGoogle2fa() {
        return isBindGoogle2fa;
    }

    public boolean isBindPhone() {
        return isBindPhone;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public boolean isPassword() {
        return isPassword;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBindGoogle2fa(boolean bindGoogle2fa) {
        isBindGoogle2fa = bindGoogle2fa;
    }

    public void setBindPhone(boolean bindPhone) {
        isBindPhone = bindPhone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDepositCryptoStatus(int depositCryptoStatus) {
        this.depositCryptoStatus = depositCryptoStatus;
    }

    public void setDepositFiatStatus(int depositFiatStatus) {
        this.depositFiatStatus = depositFiatStatus;
    }

    public void setGmtLockExpir(String gmtLockExpir) {
        this.gmtLockExpir = gmtLockExpir;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInviterCode(String inviterCode) {
        this.inviterCode = inviterCode;
    }

    /**
     * Sets the isNewUser field; per its field comment, true marks a new user and false an existing
     * one.
     */
    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public void setPassword(boolean password) {
        isPassword = password;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSwapStatus(int swapStatus) {
        this.swapStatus = swapStatus;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserAccountList(List<UserAccount> userAccountList) {
        this.userAccountList = userAccountList;
    }

    public void setUserAccountType(String userAccountType) {
        this.userAccountType = userAccountType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWithdrawCryptoStatus(int withdrawCryptoStatus) {
        this.withdrawCryptoStatus = withdrawCryptoStatus;
    }

    public void setWithdrawFiatStatus(int withdrawFiatStatus) {
        this.withdrawFiatStatus = withdrawFiatStatus;
    }
}
