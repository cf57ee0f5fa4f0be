// Stand-in for RetrofitUrlManager (not served): only the members this app calls.
package me.jessyan.retrofiturlmanager;

import android.util.Log;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends each request of a client it was given to another base URL: the one in the system property
 * "store.api" when that is set (the app's setting for its server), else where the request was
 * going. The scheme, host and port become the base URL's, and the base URL's path goes before the
 * request's path.
 */
public class RetrofitUrlManager {

    private static final String BASE_URL_PROPERTY = "store.api";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private boolean debug;

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /** Logs each changed URL when set. */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** Adds the URL-changing interceptor to the builder and gives the builder back. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                HttpUrl url = changeUrl(request.url());
                if (url == request.url()) {
                    return chain.proceed(request);
                }
                if (debug) {
                    Log.d("RetrofitUrlManager", request.url() + " -> " + url);
                }
                return chain.proceed(request.newBuilder().url(url).build());
            }
        });
    }

    private HttpUrl changeUrl(HttpUrl url) {
        String base = System.getProperty(BASE_URL_PROPERTY);
        HttpUrl baseUrl = base == null || base.isEmpty() ? null : HttpUrl.parse(base);
        if (baseUrl == null) {
            return url;
        }
        String basePath = baseUrl.encodedPath();
        if (basePath.endsWith("/")) {
            basePath = basePath.substring(0, basePath.length() - 1);
        }
        return url.newBuilder()
                .scheme(baseUrl.scheme())
                .host(baseUrl.host())
                .port(baseUrl.port())
                .encodedPath(basePath + url.encodedPath())
                .build();
    }
}
