// Shape for the LINE SDK's internal API client (com.linecorp.linesdk.a.a.e_2), which nothing in the app calls: the parser of a provider-configuration document.
package com.linecorp.linesdk.a.a;

import com.linecorp.linesdk.a.l;

import org.json.JSONObject;

public class g extends d_2<l> {

    @Override
    l a(JSONObject json) {
        return new l(json);
    }
}
