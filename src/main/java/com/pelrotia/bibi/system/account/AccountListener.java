/*
 * Login, logout and authentication-challenge callbacks that this package's broadcast receivers
 * deliver to the listener LoginSession holds.
 */
package com.pelrotia.bibi.system.account;

public interface AccountListener {
    abstract public void onLoginSuccess();

    abstract public void onLoginFail();

    abstract public void onLogoutOk();

    abstract public void onLogouted();

    abstract public void onAuthRequire(String account, String nonce);
}
