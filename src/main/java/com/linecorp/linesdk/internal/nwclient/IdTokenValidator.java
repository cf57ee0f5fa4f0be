/*
 * Holds an ID token together with the user id, channel id and nonce it is expected to carry,
 * copied once from a Builder into final fields.
 */
package com.linecorp.linesdk.internal.nwclient;

import com.linecorp.linesdk.LineIdToken;

import java.util.concurrent.TimeUnit;

public final class IdTokenValidator {
    /**
     * Five minutes, i.e. 300000 ms.
     */
    public static final long ALLOWED_CLOCK_SKEW_MILLISECONDS = TimeUnit.MINUTES.toMillis(5L);
    public final LineIdToken idToken;
    public final String expectedUserId;
    public final String expectedChannelId;
    public final String expectedNonce;

    private IdTokenValidator(Builder builder) {
        this.idToken = builder.idToken;
        this.expectedUserId = builder.expectedUserId;
        this.expectedChannelId = builder.expectedChannelId;
        this.expectedNonce = builder.expectedNonce;
    }

    /**
     * The byte is unused; it only makes the private constructor reachable publicly.
     */
    public IdTokenValidator(Builder builder, byte ignored) {
        this(builder);
    }

    /**
     * Always throws, e.g. "nonce expected: a, but received: b".
     */
    public static void notMatchedError(String name, Object expected, Object actual) {
        throw new RuntimeException(name + " expected: " + expected + ", but received: " + actual);
    }

    public static final class Builder {
        public LineIdToken idToken;
        public String expectedUserId;
        public String expectedChannelId;
        public String expectedNonce;
    }
}
