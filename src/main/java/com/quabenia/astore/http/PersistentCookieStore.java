/*
 * Keeps cookies per request host in memory and mirrors them into a private SharedPreferences file
 * so they outlast the process. The file holds two kinds of entries: under each host, a
 * comma-joined list of cookie keys ("name@domain"); under each cookie key, the cookie serialized
 * through SerializableCookie and written as uppercase hex. The constructor rebuilds the in-memory
 * map from these entries, saveCookie updates both the map and the file, and loadCookies reads only
 * the map. PersistentCookieJar holds one instance and routes OkHttp's save and load calls to it.
 */
package com.quabenia.astore.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * <pre>
 *     desc   : cookie本地化工具类
 * </pre>
 */
public class PersistentCookieStore {

    private final SharedPreferences sharedPreferences;
    /**
     * Maps each host to an inner map of cookie key to cookie. It is filled in the constructor and
     * afterwards touched only by the synchronized methods.
     */
    private final Map<String, ConcurrentHashMap<String, Cookie>> cookieMap;

    public PersistentCookieStore() {
        cookieMap = new HashMap<>();
        sharedPreferences = Utils.getApp().getSharedPreferences("Cookies_Prefs", Context.MODE_PRIVATE);
        //本地获取Cookie
        Map<String, ?> prefsMap = sharedPreferences.getAll();
        // Every preference entry is treated as a host list and split on commas. Names with no
        // stored entry, or whose stored text fails to decode, are skipped, so only cookies listed
        // under some host are restored.
        for(Map.Entry<String, ?> entry : prefsMap.entrySet()){
            String[] cookieNames = TextUtils.split((String) entry.getValue(), ",");
            for (String name : cookieNames) {
                String encodedCookie = sharedPreferences.getString(name, null);
                if (encodedCookie != null) {
                    Cookie decodedCookie = decodeCookie(encodedCookie);
                    if (decodedCookie != null) {
                        // A host's inner map is created only once one of its cookies decodes, so a
                        // host with no readable cookies gets no entry.
                        if (!cookieMap.containsKey(entry.getKey()))
                            cookieMap.put(entry.getKey(), new ConcurrentHashMap<String, Cookie>());
                        cookieMap.get(entry.getKey()).put(name, decodedCookie);
                    }
                }
            }

        }

    }

    /**
     * 默认保存的cookie的name
     * @param cookie 需要生成name的cookie
     * @return cookie的name
     */
    private String cookieToKey(Cookie cookie) {
        // Cookies that agree on both name() and domain() share one key, so a later one replaces an earlier
        // one.
        return cookie.name() + "@" + cookie.domain();
    }

    /**
     * 保存Cookie
     * @param url 这个Cookie对应的请求url，相当于他的域
     */
    public synchronized void saveCookie(HttpUrl url, Cookie cookie) {

        // A cookie named "sid" for domain d gets the key "sid@d".
        String name = cookieToKey(cookie);

        // When persistent() holds, the cookie is removed from memory instead of stored.
        if (!cookie.persistent()) {
            //获取这个域下面已保存的Cookie列表
            if(!cookieMap.containsKey(url.host())){
                // The inner map for a host is created on that host's first stored cookie.
                cookieMap.put(url.host(),new ConcurrentHashMap<String, Cookie>());
            }
            //更新或添加Cookie
            cookieMap.get(url.host()).put(name,cookie);
        } else {
            //否则清除该域下的对应Cookie
            if (cookieMap.containsKey(url.host())) {
                // If the host has no map yet, nothing is removed.
                cookieMap.get(url.host()).remove(name);
            }
        }

        //本地存储
        SharedPreferences.Editor editor = sharedPreferences.edit();
        //记录已有的当前url对应的所有Cookie的name
        ConcurrentHashMap<String, Cookie> hostCookies = cookieMap.get(url.host());
        // The host's list is rewritten from the current in-memory keys, so the file matches
        // cookieMap. A host with no map gets an empty list.
        editor.putString(url.host(), hostCookies != null ? TextUtils.join(",", hostCookies.keySet()) : "");
        // The encoded cookie is written in both branches. After a removal its key is no longer in
        // the host list, so the constructor will not restore it.
        editor.putString(name, encodeCookie(new SerializableCookie(cookie)));
        // apply updates the preferences in memory at once and writes the file in the background.
        editor.apply();
    }

    /**
     * 获取与url对应的本地存储的Cookie
     * @param url url
     * @return 该url对应的Cookie列表
     */
    public synchronized List<Cookie> loadCookies(HttpUrl url) {
        // Returns a fresh list on each call, so callers cannot change the stored map. Matching is
        // by exact host string only; expiry, path and the secure flag are not checked here.
        List<Cookie> ret = new ArrayList<>();
        if (cookieMap.containsKey(url.host())) {
            ret.addAll(cookieMap.get(url.host()).values());
        }
        return ret;
    }

    /**
     * Cookie序列化工具
     * @param cookie 需要序列化的cookie
     * @return 16进制字符串
     */
    public String encodeCookie(SerializableCookie cookie) {
        // A null wrapper gives null, and so does an IOException while writing.
        if (cookie == null)
            return null;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(os);
            outputStream.writeObject(cookie);
        } catch (IOException e) {
            Log.d("PersistentCookieStore", "IOException in encodeCookie", e);
            return null;
        }

        return toHexString(os.toByteArray());
    }

    /**
     * Cookie反序列化工具
     * @param cookieString 16进制字符串
     * @return 解码后的cookie，失败时为null
     */
    public Cookie decodeCookie(String cookieString) {
        // Expects text in the form toHexString produces, which is always an even number of hex
        // digits.
        byte[] bytes = fromHexString(cookieString);
        ByteArrayInputStream byteArrayInputStream =
                new ByteArrayInputStream(bytes);

        Cookie cookie = null;
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            // getCookies returns the cookie rebuilt by SerializableCookie.readObject, because the
            // constructor-set field is transient and is null after deserialization.
            cookie = ((SerializableCookie) objectInputStream.readObject()).getCookies();
        } catch (IOException e) {
            Log.d("PersistentCookieStore", "IOException in decodeCookie", e);
        } catch (ClassNotFoundException e) {
            Log.d("PersistentCookieStore", "ClassNotFoundException in decodeCookie", e);
        }
        // Returns null when reading fails; the constructor skips such entries.
        return cookie;
    }

    /**
     * 二进制数组转16进制字符串
     * @param bytes 二进制数组
     * @return 大写的16进制字符串
     */
    public String toHexString(byte[] bytes) {
        StringBuilder hexString = new StringBuilder(2 * bytes.length);
        for (byte aByte : bytes) {
            // Masking with 0xFF maps the signed byte into 0..255, e.g. -1 becomes 255, written as
            // "ff". Values under 16 get a leading "0", so every byte takes two digits: 10 becomes
            // "0a".
            int v = aByte & 0xFF;
            if (v < 16) {
                hexString.append('0');
            }
            hexString.append(Integer.toHexString(v));
        }
        // Locale.US keeps the uppercase mapping of a to f independent of the device locale.
        return hexString.toString().toUpperCase(Locale.US);
    }

    /**
     * 16进制字符串转二进制数组
     * @param hexString 16进制字符串
     * @return 二进制数组
     */
    public byte[] fromHexString(String hexString) {
        int len = hexString.length();
        // Two digits make one byte: the four characters "0AFF" give 2 bytes.
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // The high digit shifted left by four plus the low digit: "0A" gives 0*16 + 10 = 10,
            // and "FF" gives 240 + 15 = 255, which the cast turns into -1.
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i + 1), 16));
        }
        return data;
    }
}
