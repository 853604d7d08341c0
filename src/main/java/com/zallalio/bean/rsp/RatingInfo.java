/*
 * Holds a rating profile as mutable fields with plain accessors: personal, address, job, income
 * and account details as strings, plus a list of emergency contacts of the nested Contact type. No
 * accessor in the outer class checks, trims or converts its value, so a field read before it is
 * set comes back null. Contact adds two checks, isEmptyInfo and isFullInfo. Both judge a contact
 * by its type, mobile number and name, and both leave the mobile prefix out.
 */
package com.zallalio.bean.rsp;

import android.text.TextUtils;

import java.util.List;

public class RatingInfo {
    private String accountName;
    private String address;
    private String chain;
    private String companyAddress;
    private String companyName;
    private String detailedAddress;//详细地址
    private String education;
    /**
     * Holds the list reference given to the setter, which does not copy it; the getter returns
     * that same list, so a caller's later changes to it show up here.
     */
    private List<Contact> emergencyContacts;
    private String industry;
    private String jobStatus;//工作状况
    private String maritalStatus;//婚姻状况
    /**
     * Income is kept as text and nothing here parses it, so any formatting or numeric check falls
     * to the code that reads it.
     */
    private String monthlyIncome;
    private String permanentAddress;//常驻地址
    private String residenceType;//居住类型
    private String salaryCycle;
    private String socialAccountType;

    public String getAccountName() {
        return accountName;
    }

    public String getAddress() {
        return address;
    }

    public String getChain() {
        return chain;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public String getEducation() {
        return education;
    }

    public List<Contact> getEmergencyContacts() {
        return emergencyContacts;
    }

    public String getIndustry() {
        return industry;
    }

    public String getJobStatus() {
        return jobStatus;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getMonthlyIncome() {
        return monthlyIncome;
    }

    public String getPermanentAddress() {
        return permanentAddress;
    }

    public String getResidenceType() {
        return residenceType;
    }

    public String getSalaryCycle() {
        return salaryCycle;
    }

    public String getSocialAccountType() {
        return socialAccountType;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChain(String chain) {
        this.chain = chain;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setEmergencyContacts(List<Contact> emergencyContacts) {
        this.emergencyContacts = emergencyContacts;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setJobStatus(String jobStatus) {
        this.jobStatus = jobStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMonthlyIncome(String monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }

    public void setPermanentAddress(String permanentAddress) {
        this.permanentAddress = permanentAddress;
    }

    public void setResidenceType(String residenceType) {
        this.residenceType = residenceType;
    }

    public void setSalaryCycle(String salaryCycle) {
        this.salaryCycle = salaryCycle;
    }

    public void setSocialAccountType(String socialAccountType) {
        this.socialAccountType = socialAccountType;
    }

    //紧急联系人
    public static class Contact {
        private String mobileNumber;//手机号码
        private String mobilePrefix;
        private String name;//用户姓名
        private String type;//紧急联系人类型

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getMobilePrefix() {
            return mobilePrefix;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        /**
         * True only when type, mobileNumber and name are all null or empty by TextUtils.isEmpty.
         * mobilePrefix is not checked, so a contact with only a prefix still counts as empty. A
         * string of spaces is not empty here.
         */
        public boolean isEmptyInfo() {
            return TextUtils.isEmpty(type) && TextUtils.isEmpty(mobileNumber) && TextUtils.isEmpty(name);
        }

        /**
         * True only when type, mobileNumber and name are all non-empty. A partly filled contact
         * makes both this and isEmptyInfo false, so callers must handle that third state
         * themselves; for example, type "x" with name "" and a null number.
         */
        public boolean isFullInfo() {
            return !TextUtils.isEmpty(type) && !TextUtils.isEmpty(mobileNumber) && !TextUtils.isEmpty(name);
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setMobilePrefix(String mobilePrefix) {
            this.mobilePrefix = mobilePrefix;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
