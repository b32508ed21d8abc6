package com.pelrotia.bibi.system.account;

public interface LoginListener {
    void onLoginSuccess();

    void onLoginFail();
}
