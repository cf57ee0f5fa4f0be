// Shape for the LINE SDK's internal API client (com.linecorp.linesdk.a.a.e_2), which nothing in the app calls: the base of its JSON response parsers.
package com.linecorp.linesdk.a.a;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class d_2<T> implements com.linecorp.linesdk.a.a.a.c_2<T> {

    @Override
    public final T a(InputStream inputStream) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = inputStream.read(buffer)) != -1) {
            body.write(buffer, 0, n);
        }
        try {
            return a(new JSONObject(body.toString("UTF-8")));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    abstract T a(JSONObject json) throws JSONException;
}
