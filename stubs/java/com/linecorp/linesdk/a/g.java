// Shape for the LINE SDK's internal API client (com.linecorp.linesdk.a.a.e_2), which nothing in the app calls: the result of issuing an access token.
package com.linecorp.linesdk.a;

import com.linecorp.linesdk.LineIdToken;
import com.linecorp.linesdk.h;

import java.util.List;

public class g {
    public final f_2 a;
    public final List<h> b;
    public final LineIdToken c;

    public g(f_2 accessToken, List<h> scopes, LineIdToken idToken) {
        this.a = accessToken;
        this.b = scopes;
        this.c = idToken;
    }
}
