// Stand-in for a LINE login permission scope.
package com.linecorp.linesdk;

import java.util.ArrayList;
import java.util.List;

public final class h {

    /** The user's profile. */
    public static final h a = new h("profile");

    private final String code;

    private h(String code) {
        this.code = code;
    }

    /** The scopes of a space-separated scope string, as a token response gives them. */
    public static List<h> b(String codes) {
        List<h> scopes = new ArrayList<>();
        if (codes == null) {
            return scopes;
        }
        for (String code : codes.trim().split("\\s+")) {
            if (code.isEmpty()) {
                continue;
            }
            scopes.add(a.code.equals(code) ? a : new h(code));
        }
        return scopes;
    }

    @Override
    public String toString() {
        return code;
    }
}
