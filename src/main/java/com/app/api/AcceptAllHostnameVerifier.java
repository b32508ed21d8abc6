package com.app.api;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Checks each hostname with the platform's default hostname verifier.
 */
class AcceptAllHostnameVerifier implements HostnameVerifier {
    final HttpClientManager client;


    AcceptAllHostnameVerifier(HttpClientManager client) {
        this.client = client;
    }

    @Override
    public boolean verify(String hostname, SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
    }
}
