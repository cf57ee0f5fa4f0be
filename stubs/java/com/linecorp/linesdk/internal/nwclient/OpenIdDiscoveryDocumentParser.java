// Shape for the LINE SDK's internal API client (com.linecorp.linesdk.internal.nwclient.LineAuthenticationApiClient), which nothing in the app calls: the parser of a provider-configuration document.
package com.linecorp.linesdk.internal.nwclient;

import com.linecorp.linesdk.internal.OpenIdDiscoveryDocument;

import org.json.JSONObject;

public class OpenIdDiscoveryDocumentParser extends JsonToObjectBaseResponseParser<OpenIdDiscoveryDocument> {

    @Override
    OpenIdDiscoveryDocument parseJsonToObject(JSONObject json) {
        return new OpenIdDiscoveryDocument(json);
    }
}
