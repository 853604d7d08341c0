/*
 * Holds one address-book entry that wraps exactly one of three detail records: fiat, crypto or
 * platform. Each constructor copies the id and status out of its detail record and sets
 * addressBookType from the matching AccountType value, leaving the other two detail slots null.
 * Callers can read addressBookType to decide which detail getter will return a non-null record.
 * The three nested classes are plain holders, one per kind, and each carries its own id and
 * status. The entry keeps an independent copy of those two values.
 */
package com.zallalio.bean;

import java.io.Serializable;

import app.account.AccountType;

public class AddressBook implements Serializable {
    /**
     * Fixed serialization version, so instances stored with Java serialization stay readable while
     * the field layout stays compatible.
     */
    private static final long serialVersionUID = 8741386867508334855L;
    /**
     * Copied from the detail record at construction, so a later change to the detail's id is not
     * reflected here.
     */
    private int id;
    /**
     * Holds the getValue() string of the AccountType that matches whichever detail record was
     * passed in.
     */
    private String addressBookType;
    /**
     * Copied from the detail record's status at construction; it is an independent int copy
     * afterwards.
     */
    private int status;
    /**
     * Set only by the fiat constructor or by setFiatExtInfo; null in crypto and platform entries.
     */
    private FiatExtInfo fiatExtInfo;
    private CryptoExtInfo cryptoExtInfo;
    private PlatformExtInfo platformExtInfo;

    /**
     * Throws NullPointerException when fiatExtInfo is null, because getId() is called before
     * anything is stored.
     */
    public AddressBook(FiatExtInfo fiatExtInfo) {
        this.id = fiatExtInfo.getId();
        this.status = fiatExtInfo.getStatus();
        this.addressBookType = AccountType.FIAT.getValue();
        this.fiatExtInfo = fiatExtInfo;
    }
    /**
     * Fills only the crypto slot and marks the type as AccountType.CRYPTO. A null argument fails
     * on getId().
     */
    public AddressBook (CryptoExtInfo cryptoExtInfo) {
        this.id = cryptoExtInfo.getId();
        this.status = cryptoExtInfo.getStatus();
        this.addressBookType = AccountType.CRYPTO.getValue();
        this.cryptoExtInfo = cryptoExtInfo;
    }
    /**
     * Fills only the platform slot and marks the type as AccountType.PLATFORM. A null argument
     * fails on getId().
     */
    public AddressBook (PlatformExtInfo platformExtInfo) {
        this.id = platformExtInfo.getId();
        this.status = platformExtInfo.getStatus();
        this.addressBookType = AccountType.PLATFORM.getValue();
        this.platformExtInfo = platformExtInfo;
    }

    public String getAddressBookType() {
        return addressBookType;
    }

    public CryptoExtInfo getCryptoExtInfo() {
        return cryptoExtInfo;
    }

    public FiatExtInfo getFiatExtInfo() {
        return fiatExtInfo;
    }

    public int getId() {
        return id;
    }

    public PlatformExtInfo getPlatformExtInfo() {
        return platformExtInfo;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Changes only the type string; none of the detail slots, id or status are adjusted to match.
     */
    public void setAddressBookType(String addressBookType) {
        this.addressBookType = addressBookType;
    }

    public void setCryptoExtInfo(CryptoExtInfo cryptoExtInfo) {
        this.cryptoExtInfo = cryptoExtInfo;
    }

    /**
     * Replacing a detail record here does not re-copy id or status into the outer entry.
     */
    public void setFiatExtInfo(FiatExtInfo fiatExtInfo) {
        this.fiatExtInfo = fiatExtInfo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlatformExtInfo(PlatformExtInfo platformExtInfo) {
        this.platformExtInfo = platformExtInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Detail record for platform entries. Its id and status seed the outer AddressBook, and the
     * remaining fields are exposed only through this record.
     */
    public static class PlatformExtInfo implements Serializable {
        private String avatarUrl;
        private int id;
        private String remark;
        private int status;
        private String userAccount;
        private String userId;
        private String userName;
        /**
         * A boolean flag carried as-is; it has an is-prefixed getter and a set-prefixed setter
         * under the bean naming convention.
         */
        private boolean openAccountStatus;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getId() {
            return id;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isOpenAccountStatus() {
            return openAccountStatus;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOpenAccountStatus(boolean openAccountStatus) {
            this.openAccountStatus = openAccountStatus;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Detail record for fiat entries. Apart from id and status, which the outer constructor
     * copies, all fields are strings passed through without validation.
     */
    public static class FiatExtInfo implements Serializable {
        private int id;
        private String accountName;
        private String accountNo;
        private String areaCode;
        private String bankName;
        private String payeeAddress;
        private String payeeId;
        private String remark;
        private int status;
        /**
         * Stored as a free-form string; nothing in this class checks its format or length.
         */
        private String swift;

        public String getAccountName() {
            return accountName;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getBankName() {
            return bankName;
        }

        public int getId() {
            return id;
        }

        public String getPayeeAddress() {
            return payeeAddress;
        }

        public String getPayeeId() {
            return payeeId;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }

        public String getSwift() {
            return swift;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPayeeAddress(String payeeAddress) {
            this.payeeAddress = payeeAddress;
        }

        public void setPayeeId(String payeeId) {
            this.payeeId = payeeId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSwift(String swift) {
            this.swift = swift;
        }
    }

    /**
     * Detail record for crypto entries. Apart from id and status, which the outer constructor
     * copies, its fields are strings passed through unchanged.
     */
    public static class CryptoExtInfo implements Serializable {
        private int id;
        private String address;
        /**
         * A plain string with no link here to the Channel bean class.
         */
        private String channel;
        private String payeeId;
        private String remark;
        private int status;

        public String getAddress() {
            return address;
        }

        public String getChannel() {
            return channel;
        }

        public int getId() {
            return id;
        }

        public String getPayeeId() {
            return payeeId;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPayeeId(String payeeId) {
            this.payeeId = payeeId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
