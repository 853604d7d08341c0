/*
 * Holds an account-opening request as four String fields: email, living address, living country
 * and a liveProve value. Each is read and written through a plain getter and setter, with no
 * checks, and stays null until set.
 */
package com.zallalio.bean.req;

public class OpenAccountReq {
    private String email;
    private String liveAddress;
    private String liveCountry;
    private String liveProve;

    public String getEmail() {
        return this.email;
    }

    public String getLiveAddress() {
        return this.liveAddress;
    }

    public String getLiveCountry() {
        return this.liveCountry;
    }

    public String getLiveProve() {
        return this.liveProve;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLiveAddress(String liveAddress) {
        this.liveAddress = liveAddress;
    }

    public void setLiveCountry(String liveCountry) {
        this.liveCountry = liveCountry;
    }

    public void setLiveProve(String liveProve) {
        this.liveProve = liveProve;
    }
}
