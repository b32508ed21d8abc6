/*
 * Declares the login step that authenticators add to the callback's invoke.
 */
package com.talvetra.imjson.client.auth;

import com.talvetra.imjson.client.SimpleCallback;

/**
 * 认证器接口
 */
public interface Authenticator extends SimpleCallback{

    void login();
}
