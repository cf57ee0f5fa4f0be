// Shape for the LINE SDK's internal API client (com.linecorp.linesdk.internal.nwclient.LineAuthenticationApiClient), which nothing in the app calls: a provider-configuration document, kept as the JSON it was read from.
package com.linecorp.linesdk.internal;

import org.json.JSONObject;

public class OpenIdDiscoveryDocument {
    public final JSONObject json;

    public OpenIdDiscoveryDocument(JSONObject json) {
        this.json = json;
    }
}
