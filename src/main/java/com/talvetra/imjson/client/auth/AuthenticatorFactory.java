/*
 * Supplies authenticators for a connection; each call builds a new LoginAuthenticator bound to it.
 */
package com.talvetra.imjson.client.auth;

import com.talvetra.bibi.connection.Connection;

public class AuthenticatorFactory {

    public Authenticator createAuthenticator(Connection connection){
        return new LoginAuthenticator(connection);
    }

}
