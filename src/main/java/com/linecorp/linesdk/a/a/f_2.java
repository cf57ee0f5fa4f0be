package com.linecorp.linesdk.a.a;

import java.io.InputStream;

/**
 * Parser for responses whose body is not needed.
 */
public final class f_2 implements com.linecorp.linesdk.a.a.a.c_2<Object> {
    private static final Object a = new Object();

    @Override
    public final Object a(InputStream inputStream) {
        // The stream is never read, and every call returns the same shared object.
        return a;
    }
}
