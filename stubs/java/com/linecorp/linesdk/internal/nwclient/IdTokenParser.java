// Shape for the LINE SDK's internal API client (com.linecorp.linesdk.internal.nwclient.LineAuthenticationApiClient), which nothing in the app calls: the ID token parser. Verifying a token's signature needs signing keys that no stand-in has, so no token is accepted.
package com.linecorp.linesdk.internal.nwclient;

import com.linecorp.linesdk.LineIdToken;

public final class IdTokenParser {

    public static LineIdToken parse(String idToken, OpenIdSigningKeyResolver signingKeyResolver) {
        throw new UnsupportedOperationException("ID token verification is not available in this stand-in");
    }
}
