// Shape for the LINE SDK's internal API client (com.linecorp.linesdk.internal.nwclient.LineAuthenticationApiClient), which nothing in the app calls: a response body parser.
package com.linecorp.linesdk.internal.nwclient.core;

import java.io.IOException;
import java.io.InputStream;

public interface ResponseDataParser<T> {

    T getResponseData(InputStream inputStream) throws IOException;
}
