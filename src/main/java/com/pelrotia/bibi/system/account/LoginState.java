/*
 * Integer codes compared with MtcCli's client state; AccountManager.isLogin tests only
 * STATE_ONLINE.
 */
package com.pelrotia.bibi.system.account;

public interface LoginState {
    int STATE_OFFLINE = 0;
    int STATE_LOGGING_IN = 1;
    int STATE_ONLINE = 2;
}
