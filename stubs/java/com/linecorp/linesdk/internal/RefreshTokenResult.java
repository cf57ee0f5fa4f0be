// Shape for the LINE SDK's internal API client (com.linecorp.linesdk.internal.nwclient.LineAuthenticationApiClient), which nothing in the app calls: the result of refreshing a token.
package com.linecorp.linesdk.internal;

import com.linecorp.linesdk.Scope;

import java.util.List;

public class RefreshTokenResult {
    public final String accessToken;
    public final long expiresInMillis;
    public final String refreshToken;
    public final List<Scope> scopes;

    public RefreshTokenResult(String accessToken, long expiresInMillis, String refreshToken, List<Scope> scopes) {
        this.accessToken = accessToken;
        this.expiresInMillis = expiresInMillis;
        this.refreshToken = refreshToken;
        this.scopes = scopes;
    }
}
