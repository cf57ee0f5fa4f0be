/*
 * Builds one shared OkHttp client and hands out Retrofit service implementations that deliver
 * response bodies as plain strings. Every request first passes SignInterceptor, which appends
 * common fields (country, language, system, IP, device id, token, version, client id) to a GET
 * query or a form POST body and adds an MD5 signature over the sorted non-empty fields plus a
 * fixed key. It then passes cacheInterceptor, which forces the disk cache when offline and
 * rewrites the Cache-Control the caller sees. The logging interceptor runs at network level.
 * create calls buildClient each time, so all services share one client, cache and cookie jar.
 */
package com.quabenia.astore.http;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.quabenia.astore.db.AppLanguageDb;
import com.quabenia.astore.db.UserDataInfoDb;
import com.quabenia.astore.utils.HttpLogger;

import retrofit2.Retrofit;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * <pre>
 *     desc   : 封装OkHttp
 * </pre>
 */
public class ApiClient {

    /**
     * Built lazily by buildClient; volatile so the unlocked read in the double-checked test sees a
     * fully built client.
     */
    private static volatile OkHttpClient client;
    /**
     * These timeouts are read only when buildClient first builds the client, so changing them
     * later does not affect the shared client.
     */
    private static long connectTimeout = 60; // 连接超时时间 单位秒
    private static long readTimeout = 10; // 读取超时时间 单位秒
    private static long writeTimeout = 10; // 写入超时时间 单位秒

    /**
     * 创建okHttp
     *
     * @return OkHttp客户端单例
     */
    private static OkHttpClient buildClient() {
        // Double-checked locking: the outer check spares later calls the lock, and the inner check
        // stops two threads that both saw null from building two clients.
        if (client == null) {
            synchronized (ApiClient.class) {
                // A disk cache of 1024*1024*100 = 104,857,600 bytes (100 MiB) in a "HttpCache"
                // folder under the app cache directory; cacheInterceptor's forced-cache requests
                // are answered from here.
                okhttp3.Cache cache = new okhttp3.Cache(new File(Utils.getApp().getCacheDir(), "HttpCache"), 1024 * 1024 * 100);
                if (client == null) {
                    // 日志显示级别
                    okhttp3.logging.HttpLoggingInterceptor.Level level = okhttp3.logging.HttpLoggingInterceptor.Level.BODY;
                    // 新建log拦截器
                    okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor(new HttpLogger());
                    // Headers and bodies are logged only in debug builds; release builds log
                    // nothing.
                    if (com.blankj.utilcode.util.AppUtils.isAppDebug()) {
                        loggingInterceptor.setLevel(level);
                    } else {
                        loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
                    }
                    // SignInterceptor is added before cacheInterceptor, so the cache step works on
                    // the already signed request. The logging interceptor is a network
                    // interceptor, so it logs each request as it goes on the wire, including
                    // redirect follow-ups.
                    client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                            .cache(cache)
                            .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                            .readTimeout(readTimeout, TimeUnit.SECONDS)
                            .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                            .addInterceptor(new SignInterceptor())
                            .addInterceptor(cacheInterceptor)
                            .cookieJar(new PersistentCookieJar())
                            .retryOnConnectionFailure(true)
                            .sslSocketFactory(SslUtils.createSslSocketFactory(), SslUtils.createTrustManager())
                            .hostnameVerifier(new SslUtils.TrustAllHostnameVerifier())
                            .addNetworkInterceptor(loggingInterceptor)
                            .followRedirects(true)
                            .followSslRedirects(true)
                            // 这里可以添加自拦截器
                            .build();
                }
            }
        }
        // After the first call this is the same instance every time.
        return client;
    }

    /**
     * 返回Retrofit
     *
     * @param clazz 接口类
     * @return 接口实现
     */
    public static <T> T create(Class<T> clazz) {
        // A new Retrofit is built on each call, but all of them share buildClient's client. The
        // scalars converter hands bodies over as String, the type that RequestCallBack works with.
        return new Retrofit.Builder()
                .baseUrl("https://api.store.example/")
                .client(buildClient())
                .addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
                .build()
                .create(clazz);
    }

    /**
     * 离线缓存拦截器
     */
    private static final Interceptor cacheInterceptor = new Interceptor() {
        // When offline, the request is rewritten to FORCE_CACHE, so it is answered only from the
        // disk cache; OkHttp returns a 504 response when nothing is cached.
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            if (!NetworkUtils.isConnected()) {
                request = request.newBuilder().cacheControl(okhttp3.CacheControl.FORCE_CACHE).build();
            }
            Response response = chain.proceed(request);
            // The connection is checked again after the response, so this branch can differ from
            // the one taken before the request.
            if (NetworkUtils.isConnected()) {
                String cacheControl = request.cacheControl().toString();
                return response.newBuilder().header("Cache-Control", cacheControl)
                        .removeHeader("Pragma").build();
            } else {
                // Offline responses get a fixed header; max-stale=86400 is one day in seconds.
                return response.newBuilder().header("Cache-Control", "public, only-if-cached, max-stale=only-if-cached, max-stale=86400")
                        .removeHeader("Pragma").build();
            }
        }
    };

    /**
     * 签名拦截器
     */
    static class SignInterceptor implements Interceptor {

        /**
         * The common fields are read from SharedPreferences on every request, so a new token or
         * language applies from the next call on.
         */
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            // Only GET and POST with a form body are changed. Other methods and other POST bodies
            // pass through unsigned.
            Request request = chain.request();
            // 公共参数统一在拦截器中添加：
            // 1.country_id ----> 国别
            // 2.language_id ----> 语言
            // 3.system 系统
            // 4.ver 版本
            // 5.ip IP地址
            // 6.imei 手机标识
            // 7.client_id
            // 8.token 访问标识

            // 1.如果是 POST
            if (request.method().equals("POST")) {
                if (request.body() instanceof FormBody) {
                    // The original fields are copied in their encoded form through addEncoded, so
                    // they are not encoded a second time.
                    FormBody.Builder builder = new FormBody.Builder();
                    FormBody body = ((FormBody) request.body());
                    //拼接原有参数
                    for (int i = 0; i < body.size(); i++) {
                        // The common fields are then appended to this same builder. The signature
                        // is computed over the original fields plus the common ones.
                        builder.addEncoded(body.encodedName(i), body.encodedValue(i));
                    }
                    // 添加签名
                    builder.addEncoded("sign", generateSign(formBodyToSortedMap(builder
                            .addEncoded("country_id", SPUtils.getInstance(UserDataInfoDb.FILE_NAME).getString(UserDataInfoDb.COUNTRY_ID, "1"))
                            .addEncoded("language_id", String.valueOf(SPUtils.getInstance(AppLanguageDb.FILE_NAME).getInt(AppLanguageDb.LANGUAGE_ID, 2)))
                            .addEncoded("system", "1")
                            .addEncoded("ip", NetworkUtils.getIPAddress(true))
                            .addEncoded("imei", com.blankj.utilcode.util.DeviceUtils.getAndroidID())
                            .addEncoded("token", SPUtils.getInstance(UserDataInfoDb.FILE_NAME).getString(UserDataInfoDb.TOKEN))
                            .addEncoded("ver", com.blankj.utilcode.util.AppUtils.getAppVersionName())
                            .addEncoded("client_id", SPUtils.getInstance(UserDataInfoDb.FILE_NAME).getString(UserDataInfoDb.CLIENT_ID))
                            .build())));

                    // The sign field is added to the builder only after the body to be signed has
                    // been built, so the signature never covers itself. The rebuilt request keeps
                    // its method and headers but gets the new body.
                    request = request.newBuilder().post(builder.build()).build();
                }
            }
            // 2.如果是 GET
            if (request.method().equals("GET")) {
                // The existing query parameters are kept and the common ones are appended, encoded
                // by addQueryParameter. A name already in the URL, such as country_id, then
                // appears twice and only its first value is signed. An unset country falls back to
                // "1" and an unset language to 2, the same as for POST.
                HttpUrl url = request.url()
                        .newBuilder()
                        .addQueryParameter("country_id", SPUtils.getInstance(UserDataInfoDb.FILE_NAME).getString(UserDataInfoDb.COUNTRY_ID, "1"))
                        .addQueryParameter("language_id", String.valueOf(SPUtils.getInstance(AppLanguageDb.FILE_NAME).getInt(AppLanguageDb.LANGUAGE_ID, 2)))
                        .addQueryParameter("system", "1")
                        .addQueryParameter("ip", NetworkUtils.getIPAddress(true))
                        .addQueryParameter("imei", com.blankj.utilcode.util.DeviceUtils.getAndroidID())
                        .addQueryParameter("token", SPUtils.getInstance(UserDataInfoDb.FILE_NAME).getString(UserDataInfoDb.TOKEN))
                        .addQueryParameter("ver", com.blankj.utilcode.util.AppUtils.getAppVersionName())
                        .addQueryParameter("client_id", SPUtils.getInstance(UserDataInfoDb.FILE_NAME).getString(UserDataInfoDb.CLIENT_ID))
                        .build();

                // 添加签名
                url = url.newBuilder()
                        .addQueryParameter("sign", generateSign(urlQueryToSortedMap(url.queryParameterNames(), url)))
                        .build();
                // The sign parameter is appended after its input map was taken from url, so the
                // signature does not cover it.
                request = request.newBuilder().url(url).build();
            }
            // chain.proceed runs once, with whichever request the two branches produced.
            return chain.proceed(request);
        }

        /**
         * 对表单的字段进行排序（post）
         */
        private Map<String, String> formBodyToSortedMap(FormBody formBody) {

            // A TreeMap ordered by String.compareTo: case-sensitive, by UTF-16 code unit, so "Z"
            // sorts before "a" and "token" before "ver". A repeated form name keeps only its last
            // value.
            Map<String, String> sortedMap = new TreeMap<String, String>(new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareKeys((String) o1, (String) o2);
                }

                public int compareKeys(String str1, String str2) {
                    return str1.compareTo(str2);
                }
            });

            // Names and values stay encoded here; generateSign decodes the joined string before
            // hashing.
            for (int i = 0; i < formBody.size(); i++) {
                sortedMap.put(formBody.encodedName(i), formBody.encodedValue(i));
            }
            return sortedMap;
        }

        /**
         * 对url中的query进行字段排序（get）
         *
         * @param names query参数名集合
         * @param url 请求url
         * @return 按参数名排序的参数表
         */
        private Map<String, String> urlQueryToSortedMap(Set<String> names, HttpUrl url) {

            // The names are copied into a list only so they can be iterated by index; their order
            // does not matter because the TreeMap sorts them.
            List<String> mapKey = new ArrayList<>();
            mapKey.addAll(names);

            // This is the same ordering as formBodyToSortedMap, so GET and POST fields are joined
            // in the same order.
            Map<String, String> sortedMap = new TreeMap<String, String>(new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareKeys((String) o1, (String) o2);
                }

                public int compareKeys(String str1, String str2) {
                    return str1.compareTo(str2);
                }
            });
            // Unlike the encoded form values, the values from queryParameterValues are already
            // decoded.
            for (int i = 0; i < mapKey.size(); i++) {
                // Only the first value of each query name is signed. A name with no values, or
                // with no value after it ("?flag"), becomes "", which generateSign then leaves out.
                sortedMap.put(mapKey.get(i),
                        url.queryParameterValues(mapKey.get(i)) != null && url.queryParameterValues(mapKey.get(i)).size() > 0 && url.queryParameterValues(mapKey.get(i)).get(0) != null ? url.queryParameterValues(mapKey.get(i)).get(0) : "");
            }

            return sortedMap;
        }

        /**
         * 生成签名
         *
         * @param paramsMap 已排序的参数表
         * @return String
         */
        public String generateSign(Map<String, String> paramsMap) {
            // Worked example: the map {a="1", b="", c=" 3 "} gives "&a=1&c=3". b is dropped and c
            // is trimmed.
            StringBuffer sb = new StringBuffer();
            // 拼接值不为空的参数
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Trimming first means a value made only of spaces counts as empty and is left
                // out.
                value = value.trim();
                if (!com.blankj.utilcode.util.StringUtils.isEmpty(value)) {
                    sb.append("&");
                    sb.append(key);
                    sb.append("=");
                    sb.append(value);
                }
            }

            // 日志中不输出秘钥
            if (com.blankj.utilcode.util.AppUtils.isAppDebug()) {
                // This is logged before the key pair is appended. replaceFirst removes only the
                // leading "&".
                LogUtils.e("签名前的字段=" + sb.toString().replaceFirst("&", ""));
            }

            // 最后拼接一个秘钥：key
            sb.append("&key=");
            // The key pair always comes last, after all the sorted fields.
            sb.append("YOUR_SIGN_KEY");

            // The whole joined string is URL-decoded, so an encoded value such as "%20" is hashed
            // as a space.
            String signContent = EncodeUtils.urlDecode(sb.toString());
            // The leading "&" is removed only after urlDecode, so urlDecode still sees it.
            signContent = signContent.replaceFirst("&", "");
            // 进行MD5加密
            String signStr = EncryptUtils.encryptMD5ToString(signContent);
            // The MD5 digest of the decoded text, as a hex string, becomes the sign value.
            if (com.blankj.utilcode.util.AppUtils.isAppDebug()) {
                LogUtils.e("签名后的MD5值=" + signStr);
            }
            return signStr;
        }
    }
}
