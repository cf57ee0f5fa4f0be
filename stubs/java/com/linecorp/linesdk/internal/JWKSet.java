// Shape for the LINE SDK's internal API client (com.linecorp.linesdk.internal.nwclient.LineAuthenticationApiClient), which nothing in the app calls: a key-set document, kept as the JSON it was read from.
package com.linecorp.linesdk.internal;

import org.json.JSONObject;

public class JWKSet {
    public final JSONObject json;

    public JWKSet(JSONObject json) {
        this.json = json;
    }
}
