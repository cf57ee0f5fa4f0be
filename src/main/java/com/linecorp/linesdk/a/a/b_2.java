package com.linecorp.linesdk.a.a;

import com.linecorp.linesdk.LineIdToken;

import java.util.concurrent.TimeUnit;

public final class b_2 {
    /**
     * Five minutes in milliseconds, 300000.
     */
    public static final long a = TimeUnit.MINUTES.toMillis(5L);
    public final LineIdToken b;
    public final String c;
    public final String d;
    public final String e;

    private b_2(a_2 builder) {
        this.b = builder.a;
        this.c = builder.b;
        this.d = builder.c;
        this.e = builder.d;
    }

    /**
     * The byte argument is ignored and only selects this visible constructor.
     */
    public b_2(a_2 builder, byte ignored) {
        this(builder);
    }

    /**
     * Never returns normally. The message has the form "<name> expected: <expected>, but received:
     * <actual>".
     */
    public static void a(String name, Object expected, Object actual) {
        throw new RuntimeException(name + " expected: " + expected + ", but received: " + actual);
    }

    public static final class a_2 {
        public LineIdToken a;
        public String b;
        public String c;
        public String d;
    }
}
