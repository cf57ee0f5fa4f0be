// Shape for the LINE SDK's internal API client (com.linecorp.linesdk.internal.nwclient.LineAuthenticationApiClient), which nothing in the app calls: the base of its JSON response parsers.
package com.linecorp.linesdk.internal.nwclient;

import com.linecorp.linesdk.internal.nwclient.core.ResponseDataParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class JsonToObjectBaseResponseParser<T> implements ResponseDataParser<T> {

    @Override
    public final T getResponseData(InputStream inputStream) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = inputStream.read(buffer)) != -1) {
            body.write(buffer, 0, n);
        }
        try {
            return parseJsonToObject(new JSONObject(body.toString("UTF-8")));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    abstract T parseJsonToObject(JSONObject json) throws JSONException;
}
