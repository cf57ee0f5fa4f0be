// Shape for the LINE SDK's internal API client (com.linecorp.linesdk.a.a.e_2), which nothing in the app calls: a key-set document, kept as the JSON it was read from.
package com.linecorp.linesdk.a;

import org.json.JSONObject;

public class h {
    public final JSONObject a;

    public h(JSONObject json) {
        this.a = json;
    }
}
