// Shape for the LINE SDK's internal API client (com.linecorp.linesdk.a.a.e_2), which nothing in the app calls: an access token.
package com.linecorp.linesdk.a;

public class f_2 {
    public final String a;
    public final long b;
    public final long c;
    public final String d;

    public f_2(String accessToken, long expiresInMillis, long issuedClientTimeMillis, String refreshToken) {
        this.a = accessToken;
        this.b = expiresInMillis;
        this.c = issuedClientTimeMillis;
        this.d = refreshToken;
    }
}
