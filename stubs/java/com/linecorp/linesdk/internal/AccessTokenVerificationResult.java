// Shape for the LINE SDK's internal API client (com.linecorp.linesdk.internal.nwclient.LineAuthenticationApiClient), which nothing in the app calls: the result of verifying an access token.
package com.linecorp.linesdk.internal;

import com.linecorp.linesdk.Scope;

import java.util.List;

public class AccessTokenVerificationResult {
    public final String channelId;
    public final long expiresInMillis;
    public final List<Scope> scopes;

    public AccessTokenVerificationResult(String channelId, long expiresInMillis, List<Scope> scopes) {
        this.channelId = channelId;
        this.expiresInMillis = expiresInMillis;
        this.scopes = scopes;
    }
}
