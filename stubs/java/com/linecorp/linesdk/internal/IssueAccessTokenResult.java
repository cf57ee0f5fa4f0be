// Shape for the LINE SDK's internal API client (com.linecorp.linesdk.internal.nwclient.LineAuthenticationApiClient), which nothing in the app calls: the result of issuing an access token.
package com.linecorp.linesdk.internal;

import com.linecorp.linesdk.LineIdToken;
import com.linecorp.linesdk.Scope;

import java.util.List;

public class IssueAccessTokenResult {
    public final InternalAccessToken accessToken;
    public final List<Scope> scopes;
    public final LineIdToken idToken;

    public IssueAccessTokenResult(InternalAccessToken accessToken, List<Scope> scopes, LineIdToken idToken) {
        this.accessToken = accessToken;
        this.scopes = scopes;
        this.idToken = idToken;
    }
}
