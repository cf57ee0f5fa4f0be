// Shape for the LINE SDK's internal API client (com.linecorp.linesdk.a.a.e_2), which nothing in the app calls: the ID token parser. Verifying a token's signature needs signing keys that no stand-in has, so no token is accepted.
package com.linecorp.linesdk.a.a;

import com.linecorp.linesdk.LineIdToken;

public final class a_2 {

    public static LineIdToken a(String idToken, h signingKeyResolver) {
        throw new UnsupportedOperationException("ID token verification is not available in this stand-in");
    }
}
