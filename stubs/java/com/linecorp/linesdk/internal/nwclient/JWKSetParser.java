// Shape for the LINE SDK's internal API client (com.linecorp.linesdk.internal.nwclient.LineAuthenticationApiClient), which nothing in the app calls: the parser of a key-set document.
package com.linecorp.linesdk.internal.nwclient;

import com.linecorp.linesdk.internal.JWKSet;

import org.json.JSONObject;

public class JWKSetParser extends JsonToObjectBaseResponseParser<JWKSet> {

    @Override
    JWKSet parseJsonToObject(JSONObject json) {
        return new JWKSet(json);
    }
}
