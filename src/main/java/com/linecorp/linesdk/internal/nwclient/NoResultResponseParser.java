/*
 * Parses nothing: every response yields one shared placeholder object, for calls whose body
 * carries no result.
 */
package com.linecorp.linesdk.internal.nwclient;

import com.linecorp.linesdk.internal.nwclient.core.ResponseDataParser;

import java.io.InputStream;

public final class NoResultResponseParser implements ResponseDataParser<Object> {
    private static final Object NO_RESULT = new Object();

    @Override
    public final Object getResponseData(InputStream inputStream) {
        return NO_RESULT;
    }
}
