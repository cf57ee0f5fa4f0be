// Stand-in for a LINE login permission scope.
package com.linecorp.linesdk;

import java.util.ArrayList;
import java.util.List;

public final class Scope {

    /** The user's profile. */
    public static final Scope PROFILE = new Scope("profile");

    private final String code;

    private Scope(String code) {
        this.code = code;
    }

    /** The scopes of a space-separated scope string, as a token response gives them. */
    public static List<Scope> parseToList(String codes) {
        List<Scope> scopes = new ArrayList<>();
        if (codes == null) {
            return scopes;
        }
        for (String code : codes.trim().split("\\s+")) {
            if (code.isEmpty()) {
                continue;
            }
            scopes.add(PROFILE.code.equals(code) ? PROFILE : new Scope(code));
        }
        return scopes;
    }

    @Override
    public String toString() {
        return code;
    }
}
