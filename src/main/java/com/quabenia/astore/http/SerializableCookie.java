/*
 * Wraps an OkHttp Cookie so it can go through Java serialization. Both fields are transient, so
 * the cookie is carried only by the custom writeObject and readObject. These two write nine values
 * and read them back in the same fixed order, building a new Cookie into decodedCookie. getCookies
 * prefers that rebuilt cookie. PersistentCookieStore uses this class to turn cookies into hex text
 * and back.
 */
package com.quabenia.astore.http;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * <pre>
 *     desc   : 能被序列化的Cookie类
 * </pre>
 */
public class SerializableCookie implements Serializable {

    //Cookie类
    private final transient Cookie cookie;
    //解码后的Cookie类
    private transient Cookie decodedCookie;

    public SerializableCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    /**
     * On a wrapper made by the constructor, decodedCookie is null and the original is returned.
     * After deserialization the original is null and the rebuilt cookie is returned.
     */
    public Cookie getCookies(){
        Cookie bestCookie = cookie;
        if (decodedCookie != null) {
            bestCookie = decodedCookie;
        }
        return bestCookie;
    }

    //当对象被序列化时，JVM会至能在当前调用的类中找writeObject这个方法，如果有则会直接通过该类的writeObject方法对对象进行序列化。
    private void writeObject(ObjectOutputStream out) throws IOException {
        // This order must match readObject exactly. Changing either method without the other makes
        // stored text unreadable.
        out.writeObject(cookie.name());
        out.writeObject(cookie.value());
        out.writeLong(cookie.expiresAt());
        out.writeObject(cookie.domain());
        out.writeObject(cookie.path());
        out.writeBoolean(cookie.secure());
        out.writeBoolean(cookie.httpOnly());
        out.writeBoolean(cookie.hostOnly());
        out.writeBoolean(cookie.persistent());
    }

    //同理，进行序列化的读取
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // 最后一个字段读取后不使用
        in.readBoolean();

        // OkHttp's builder marks a cookie persistent once expiresAt is set, so every decoded
        // cookie reports persistent() as true, whatever flag was stored.
        Cookie.Builder builder = new Cookie.Builder()
                .name(name)
                .value(value)
                .expiresAt(expiresAt);
        // hostOnlyDomain limits the cookie to the exact host, while domain() also matches
        // subdomains.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        if (secure) builder = builder.secure();
        if (httpOnly) builder = builder.httpOnly();

        decodedCookie = builder.build();
    }
}
