package com.quabenia.astore.http;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * <pre>
 *     desc   : cookie持久化类
 * </pre>
 */
public class PersistentCookieJar implements CookieJar {

    //自定义Cookie存储类
    private static final PersistentCookieStore cookieStore = new PersistentCookieStore();

    /**
     * 保存Cookie
     * @param url 请求的url
     * @param cookies 需要保存的cookie
     */
    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // A null or empty list is ignored. Each cookie is saved on its own, so each one rewrites
        // its host's stored name list.
        if(cookies!=null && cookies.size()>0)
            for (Cookie item : cookies) {
                cookieStore.saveCookie(url,item);
            }
    }

    /**
     * 获取Cookie并设置进请求中
     * @param url 所请求的url
     * @return 该url对应的Cookie列表
     */
    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.loadCookies(url);
    }
}
