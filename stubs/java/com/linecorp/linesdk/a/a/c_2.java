// Shape for the LINE SDK's internal API client (com.linecorp.linesdk.a.a.e_2), which nothing in the app calls: the parser of a key-set document.
package com.linecorp.linesdk.a.a;

import org.json.JSONObject;

public class c_2 extends d_2<com.linecorp.linesdk.a.h> {

    @Override
    com.linecorp.linesdk.a.h a(JSONObject json) {
        return new com.linecorp.linesdk.a.h(json);
    }
}
