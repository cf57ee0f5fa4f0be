package com.linecorp.linesdk.internal.nwclient;

import b.a.l;

/**
 * Keeps a reference to the API client that created it.
 */
public final class OpenIdSigningKeyResolver implements l {
    private final LineAuthenticationApiClient apiClient;

    public OpenIdSigningKeyResolver(LineAuthenticationApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
