/*
 * Carries a login result: a token string and a flag marking a new user. The flag defaults to false
 * when it is not set.
 */
package com.zallalio.bean.rsp;

import java.io.Serializable;

/**
 * @Description: 登录接口返回数据
 */

public class LoginRsp implements Serializable {

    private boolean isNewUser;
    private String token;

    public String getToken() {
        return token;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public void setNewUser(boolean isNewUser) {
        this.isNewUser = isNewUser;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
