package com.app.api.request;

import android.text.TextUtils;

import com.app.api.ApiConfig;

public class UserSession {
    private static UserSession instance = new UserSession();

    private String token;
    private String uid;
    private String nickname;
    private String mobile;
    private String avatar;
    private String host;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    public static UserSession getInstance() {
        return instance;
    }


    private UserSession() { }


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    public String getApiHost() {
        return TextUtils.isEmpty(host) ? ApiConfig.url : host;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
