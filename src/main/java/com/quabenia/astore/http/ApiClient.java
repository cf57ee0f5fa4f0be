package com.quabenia.astore.http;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.f_2;
import com.blankj.utilcode.util.g;
import com.blankj.utilcode.util.j;
import com.blankj.utilcode.util.k;
import com.blankj.utilcode.util.l;
import com.quabenia.astore.db.AppLanguageDb;
import com.quabenia.astore.db.UserDataInfoDb;
import com.quabenia.astore.utils.HttpLogger;

import e.n;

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

import okhttp3.aa;
import okhttp3.ac;
import okhttp3.q;
import okhttp3.t;
import okhttp3.u;
import okhttp3.x;

/**
 * <pre>
 *     desc   : 封装OkHttp
 * </pre>
 */
public class ApiClient {

    /**
     * volatile so that the double-checked null test in buildClient sees a fully built client from
     * other threads.
     */
    private static volatile x client;
    private static long connectTimeout = 60; // 连接超时时间 单位秒
    private static long readTimeout = 10; // 读取超时时间 单位秒
    private static long writeTimeout = 10; // 写入超时时间 单位秒

    /**
     * 创建okHttp
     *
     * @return OkHttp客户端单例
     */
    private static x buildClient() {
        if (client == null) {
            synchronized (ApiClient.class) {
                // The cache is 1024 * 1024 * 100 = 104,857,600 bytes. It is created before the
                // second null check, so a thread that loses the race builds one and drops it.
                okhttp3.c_2 cache = new okhttp3.c_2(new File(Utils.a().getCacheDir(), "HttpCache"), 1024 * 1024 * 100);
                if (client == null) {
                    // 日志显示级别
                    okhttp3.a.a_2.a_3 level = okhttp3.a.a_2.a_3.BODY;
                    // 新建log拦截器
                    okhttp3.a.a_2 loggingInterceptor = new okhttp3.a.a_2(new HttpLogger());
                    if (com.blankj.utilcode.util.c_2.a()) {
                        loggingInterceptor.a(level);
                    } else {
                        loggingInterceptor.a(okhttp3.a.a_2.a_3.NONE);
                    }
                    // RetrofitUrlManager wraps the builder so the base URL can be swapped at
                    // runtime.
                    client = RetrofitUrlManager.getInstance().with(new x.a_2())
                            .a(cache)
                            .a(connectTimeout, TimeUnit.SECONDS)
                            .b(readTimeout, TimeUnit.SECONDS)
                            .c(writeTimeout, TimeUnit.SECONDS)
                            .a(new SignInterceptor())
                            .a(cacheInterceptor)
                            .a(new PersistentCookieJar())
                            .c(true)
                            .a(SslUtils.createSslSocketFactory(), SslUtils.createTrustManager())
                            .a(new SslUtils.TrustAllHostnameVerifier())
                            .b(loggingInterceptor)
                            .b(true)
                            .a(true)
                            // 这里可以添加自拦截器
                            .a();
                }
            }
        }
        return client;
    }

    /**
     * 返回Retrofit
     *
     * @param clazz 接口类
     * @return 接口实现
     */
    public static <T> T createService(Class<T> clazz) {
        // A new Retrofit is built on every call. Only the OkHttp client is shared.
        return new n.a_2()
                .a("https://api.store.example/")
                .a(buildClient())
                .a(e.a.a.c_2.a())
                .a()
                .a(clazz);
    }

    /**
     * 离线缓存拦截器
     */
    private static final u cacheInterceptor = new u() {
        @Override
        public ac intercept(u.a_2 chain) throws IOException {
            aa request = chain.a();
            if (!k.a()) {
                request = request.f().a(okhttp3.d_2.b).d();
            }
            ac response = chain.a(request);
            // k.a is checked again after the response, so this branch can differ from the one
            // taken before the request.
            if (k.a()) {
                String cacheControl = request.g().toString();
                return response.i().a("Cache-Control", cacheControl)
                        .b("Pragma").a();
            } else {
                return response.i().a("Cache-Control", "public, only-if-cached, max-stale=only-if-cached, max-stale=86400")
                        .b("Pragma").a();
            }
        }
    };

    /**
     * 签名拦截器
     */
    static class SignInterceptor implements u {

        @Override
        public ac intercept(u.a_2 chain) throws IOException {
            // Only GET and POST with a q body are changed. Other methods and other POST bodies
            // pass through unsigned.
            aa request = chain.a();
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
            if (request.b().equals("POST")) {
                if (request.d() instanceof q) {
                    q.a_2 builder = new q.a_2();
                    q body = ((q) request.d());
                    //拼接原有参数
                    for (int i = 0; i < body.a(); i++) {
                        // Original fields are copied in index order before the common fields are
                        // added.
                        builder.b(body.a(i), body.b(i));
                    }
                    // 添加签名
                    builder.b("sign", generateSign(formBodyToSortedMap(builder
                            .b("country_id", l.a(UserDataInfoDb.FILE_NAME).b(UserDataInfoDb.COUNTRY_ID, "1"))
                            .b("language_id", String.valueOf(l.a(AppLanguageDb.FILE_NAME).c(AppLanguageDb.LANGUAGE_ID, 2)))
                            .b("system", "1")
                            .b("ip", k.a(true))
                            .b("imei", com.blankj.utilcode.util.e_2.a())
                            .b("token", l.a(UserDataInfoDb.FILE_NAME).b(UserDataInfoDb.TOKEN))
                            .b("ver", com.blankj.utilcode.util.c_2.b())
                            .b("client_id", l.a(UserDataInfoDb.FILE_NAME).b(UserDataInfoDb.CLIENT_ID))
                            .a())));

                    request = request.f().a(builder.a()).d();
                }
            }
            // 2.如果是 GET
            if (request.b().equals("GET")) {
                // GET takes two passes: the common params go into the URL first, then the sign is
                // computed from the whole query and added last.
                t url = request.a()
                        .r()
                        .a("country_id", l.a(UserDataInfoDb.FILE_NAME).b(UserDataInfoDb.COUNTRY_ID, "1"))
                        .a("language_id", String.valueOf(l.a(AppLanguageDb.FILE_NAME).c(AppLanguageDb.LANGUAGE_ID, 2)))
                        .a("system", "1")
                        .a("ip", k.a(true))
                        .a("imei", com.blankj.utilcode.util.e_2.a())
                        .a("token", l.a(UserDataInfoDb.FILE_NAME).b(UserDataInfoDb.TOKEN))
                        .a("ver", com.blankj.utilcode.util.c_2.b())
                        .a("client_id", l.a(UserDataInfoDb.FILE_NAME).b(UserDataInfoDb.CLIENT_ID))
                        .c();

                // 添加签名
                url = url.r()
                        .a("sign", generateSign(urlQueryToSortedMap(url.n(), url)))
                        .c();
                request = request.f().a(url).d();
            }
            return chain.a(request);
        }

        /**
         * 对表单的字段进行排序（post）
         */
        private Map<String, String> formBodyToSortedMap(q formBody) {

            // String.compareTo orders by UTF-16 code unit: uppercase before lowercase, and "a"
            // before "a_b". The other side must sort the same way for signs to match.
            Map<String, String> sortedMap = new TreeMap<String, String>(new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareKeys((String) o1, (String) o2);
                }

                public int compareKeys(String str1, String str2) {
                    return str1.compareTo(str2);
                }
            });

            // A repeated field name keeps only its last value.
            for (int i = 0; i < formBody.a(); i++) {
                sortedMap.put(formBody.a(i), formBody.b(i));
            }
            return sortedMap;
        }

        /**
         * 对url中的query进行字段排序（get）
         *
         * @param Key query参数名集合
         * @param url 请求url
         * @return 按参数名排序的参数表
         */
        private Map<String, String> urlQueryToSortedMap(Set<String> Key, t url) {

            List<String> mapKey = new ArrayList<>();
            mapKey.addAll(Key);

            Map<String, String> sortedMap = new TreeMap<String, String>(new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareKeys((String) o1, (String) o2);
                }

                public int compareKeys(String str1, String str2) {
                    return str1.compareTo(str2);
                }
            });
            for (int i = 0; i < mapKey.size(); i++) {
                // Only the first value of each query name is signed. A name with no values becomes
                // "", which generateSign then leaves out.
                sortedMap.put(mapKey.get(i),
                        url.c(mapKey.get(i)) != null && url.c(mapKey.get(i)).size() > 0 ? url.c(mapKey.get(i)).get(0) : "");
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
            StringBuffer sb = new StringBuffer();
            // 拼接值不为空的参数
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // A null value would throw here. The trimmed value is what enters the sign string.
                value = value.trim();
                if (!com.blankj.utilcode.util.n.a(value)) {
                    // Each pair gets a leading "&": {a=1, b=2} builds "&a=1&b=2", and the first
                    // "&" is removed below.
                    sb.append("&");
                    sb.append(key);
                    sb.append("=");
                    sb.append(value);
                }
            }

            // 日志中不输出秘钥
            if (com.blankj.utilcode.util.c_2.a()) {
                j.b("签名前的字段=" + sb.toString().replaceFirst("&", ""));
            }

            // 最后拼接一个秘钥：key
            sb.append("&key=");
            sb.append("YOUR_SIGN_KEY");

            String signContent = f_2.a(sb.toString());
            // The leading "&" is removed only after f_2.a, so f_2.a still sees it.
            signContent = signContent.replaceFirst("&", "");
            // 进行MD5加密
            String signStr = g.a(signContent);
            if (com.blankj.utilcode.util.c_2.a()) {
                j.b("签名后的MD5值=" + signStr);
            }
            return signStr;
        }
    }
}
