package com.app.api;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * <p>First tries to validate a certificate chain against the system trust manager. If this
 * fails, it falls back to the trust manager built from the configured certificates.</p>
 */
class FallbackTrustManager implements X509TrustManager {
    final HttpClientManager client;


    /**
     * The x509 trust manager used to try and validate the certificate by the normal means.
     */
    private X509TrustManager systemTrustManager;

    /**
     * The x509 trust manager used when the system trust manager rejects the certificate chain.
     */
    private X509TrustManager fallbackTrustManager;


    public FallbackTrustManager(HttpClientManager client, X509TrustManager fallbackTrustManager)
            throws KeyStoreException, NoSuchAlgorithmException {
        this.client = client;
        TrustManagerFactory trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore) null);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        systemTrustManager = client.findX509TrustManager(trustManagers);
        this.fallbackTrustManager = fallbackTrustManager;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String authType) {
        return;
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String authType)
            throws CertificateException {
        // Attempt to validate the certificate chain using the default trust manager. This will
        // use the built-in certifications from the OS.
        try {
            systemTrustManager.checkServerTrusted(x509Certificates, authType);

        } catch (CertificateException e) {

            // If the certificate chain was not accepted then use the fallback trust manager.
            fallbackTrustManager.checkServerTrusted(x509Certificates, authType);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
