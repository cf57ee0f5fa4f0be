// Shape for the LINE SDK's internal API client (com.linecorp.linesdk.a.a.e_2), which nothing in the app calls: the result of verifying an access token.
package com.linecorp.linesdk.a;

import com.linecorp.linesdk.h;

import java.util.List;

public class b_2 {
    public final String a;
    public final long b;
    public final List<h> c;

    public b_2(String channelId, long expiresInMillis, List<h> scopes) {
        this.a = channelId;
        this.b = expiresInMillis;
        this.c = scopes;
    }
}
