/*
 * Supplies the TLS parts that ApiClient hands to OkHttp: a TLS socket factory and a trust manager,
 * both based on the platform's default certificate store, plus a hostname verifier.
 * createSslSocketFactory calls createTrustManager for its own context, and ApiClient calls it
 * again, so each gets a separate instance from the same default source.
 */
package com.quabenia.astore.http;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * <pre>
 *     desc   : ssl 工具类
 * </pre>
 */
public class SslUtils {

    public static SSLSocketFactory createSslSocketFactory() {
        // Stays null if getting or initializing the TLS context throws, since the exception is
        // swallowed.
        SSLSocketFactory sslSocketFactory = null;
        SSLContext sslContext ;
        try {
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{createTrustManager()}, new SecureRandom());
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            // ignore
        }
        return sslSocketFactory;
    }


    /**
     * 使用系统默认的证书校验
     *
     * @return 系统默认的X509TrustManager，获取失败时为null
     */
    public static X509TrustManager createTrustManager() {
        X509TrustManager trustManager = null;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            factory.init((KeyStore) null);
            // The first X509TrustManager is taken. The method returns null if there is none or if
            // the factory throws.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) manager;
                    break;
                }
            }
        } catch (Exception e) {
            // ignore
        }
        return trustManager;
    }

    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        // 使用系统默认的域名校验
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Delegates every check to HttpsURLConnection's default verifier, which matches the
            // hostname against the server certificate.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}
