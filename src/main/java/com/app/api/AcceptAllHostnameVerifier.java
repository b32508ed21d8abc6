package com.app.api;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Accepts every hostname.
 */
class AcceptAllHostnameVerifier implements HostnameVerifier {
    final HttpClientManager client;


    AcceptAllHostnameVerifier(HttpClientManager client) {
        this.client = client;
    }

    @Override
    public boolean verify(String hostname, SSLSession sslSession) {
        return true;
    }
}
