// Shape for the LINE SDK's internal API client (com.linecorp.linesdk.a.a.e_2), which nothing in the app calls: the result of refreshing a token.
package com.linecorp.linesdk.a;

import com.linecorp.linesdk.h;

import java.util.List;

public class m {
    public final String a;
    public final long b;
    public final String c;
    public final List<h> d;

    public m(String accessToken, long expiresInMillis, String refreshToken, List<h> scopes) {
        this.a = accessToken;
        this.b = expiresInMillis;
        this.c = refreshToken;
        this.d = scopes;
    }
}
