// Shape for the LINE SDK's internal API client (com.linecorp.linesdk.a.a.e_2), which nothing in the app calls: a response body parser.
package com.linecorp.linesdk.a.a.a;

import java.io.IOException;
import java.io.InputStream;

public interface c_2<T> {

    T a(InputStream inputStream) throws IOException;
}
