package com.linecorp.linesdk.a.a;

import b.a.l;

/**
 * Keeps a reference to the e_2 client that created it.
 */
public final class h implements l {
    private final e_2 a;

    public h(e_2 apiClient) {
        this.a = apiClient;
    }
}
