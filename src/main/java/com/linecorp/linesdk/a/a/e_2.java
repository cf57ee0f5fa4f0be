package com.linecorp.linesdk.a.a;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.linecorp.linesdk.LineIdToken;
import com.linecorp.linesdk.a.k;
import com.linecorp.linesdk.a.l;
import com.linecorp.linesdk.a.m;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class e_2 {
    public static final com.linecorp.linesdk.a.a.a.c_2<k> a = new b_2((byte) 0);
    public static final com.linecorp.linesdk.a.a.a.c_2<com.linecorp.linesdk.a.b_2> c = new d_2((byte) 0);
    public static final com.linecorp.linesdk.a.a.a.c_2<m> d = new c_2((byte) 0);
    public static final com.linecorp.linesdk.a.a.a.c_2<?> e = new f_2();
    static final com.linecorp.linesdk.a.a.a.c_2<l> f = new g();
    static final com.linecorp.linesdk.a.a.a.c_2<com.linecorp.linesdk.a.h> g = new com.linecorp.linesdk.a.a.c_2();
    /**
     * This is an instance field, unlike the other parsers, because a_2 is an inner class that
     * needs this client's k when parsing id tokens.
     */
    public final com.linecorp.linesdk.a.a.a.c_2<com.linecorp.linesdk.a.g> b = new a_2((byte) 0);
    public final Uri i;
    final Uri h_2;
    public final com.linecorp.linesdk.a.a.a.a_2 j;
    private final h k = new h(this);

    private static final class d_2 extends com.linecorp.linesdk.a.a.d_2 {
        private d_2() {
        }

        d_2(byte ignored) {
            this();
        }

        @Override
        final Object a(JSONObject json) throws JSONException {
            // expires_in comes in seconds and is stored in milliseconds, so 3600 becomes 3600000.
            return new com.linecorp.linesdk.a.b_2(json.getString("client_id"), json.getLong("expires_in") * 1000L, com.linecorp.linesdk.h.b(json.getString("scope")));
        }
    }

    private static final class b_2 extends com.linecorp.linesdk.a.a.d_2 {
        private b_2() {
        }

        b_2(byte ignored) {
            this();
        }

        @Override
        final Object a(JSONObject json) throws JSONException {
            return new k(json.getString("otpId"), json.getString("otp"));
        }
    }

    private static final class c_2 extends com.linecorp.linesdk.a.a.d_2 {
        private c_2() {
        }

        c_2(byte ignored) {
            this();
        }

        @Override
        final Object a(JSONObject json) throws JSONException {
            String tokenType = json.getString("token_type");
            // Only the exact, case-sensitive type "Bearer" is accepted. Anything else, including a
            // missing field, ends in JSONException.
            if ("Bearer".equals(tokenType)) {
                return new m(json.getString("access_token"), 1000L * json.getLong("expires_in"), json.getString("refresh_token"), com.linecorp.linesdk.h.b(json.getString("scope")));
            }
            throw new JSONException("Illegal token type. token_type=" + tokenType);
        }
    }

    /**
     * Argument order matters: the first Uri is stored in h_2 and the second in i.
     */
    private e_2(Uri uri, Uri uri2, com.linecorp.linesdk.a.a.a.a_2 client) {
        this.h_2 = uri;
        this.i = uri2;
        this.j = client;
    }

    public e_2(Context context, Uri uri, Uri uri2) {
        this(uri, uri2, new com.linecorp.linesdk.a.a.a.a_2(context, "5.0.0"));
    }

    private final class a_2 extends com.linecorp.linesdk.a.a.d_2 {
        private a_2() {
        }

        a_2(byte ignored) {
            this();
        }

        @Override
        final Object a(JSONObject json) throws JSONException {
            return b(json);
        }

        private com.linecorp.linesdk.a.g b(JSONObject json) throws JSONException {
            String tokenType = json.getString("token_type");
            if ("Bearer".equals(tokenType)) {
                // The issue time is the moment of parsing, not a server value, so a delayed parse
                // shortens the token's remaining life.
                com.linecorp.linesdk.a.f_2 accessToken = new com.linecorp.linesdk.a.f_2(json.getString("access_token"), 1000L * json.getLong("expires_in"), System.currentTimeMillis(), json.getString("refresh_token"));
                List<com.linecorp.linesdk.h> scopes = com.linecorp.linesdk.h.b(json.getString("scope"));
                LineIdToken idToken;
                try {
                    // id_token is optional: absent or empty gives a null idToken rather than an
                    // error.
                    String idTokenString = json.optString("id_token");
                    idToken = TextUtils.isEmpty(idTokenString) ? null : com.linecorp.linesdk.a.a.a_2.a(idTokenString, e_2.this.k);
                } catch (Exception e) {
                    throw new JSONException(e.getMessage());
                }
                return new com.linecorp.linesdk.a.g(accessToken, scopes, idToken);
            } else {
                throw new JSONException("Illegal token type. token_type=" + tokenType);
            }
        }
    }
}
