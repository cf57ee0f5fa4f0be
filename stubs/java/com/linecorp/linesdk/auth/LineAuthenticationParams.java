// Stand-in for the LINE login parameters: the scopes asked for, built by b_2.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.h;

import java.util.ArrayList;
import java.util.List;

public class LineAuthenticationParams {

    private final List<h> scopes;

    private LineAuthenticationParams(List<h> scopes) {
        this.scopes = scopes;
    }

    public List<h> getScopes() {
        return scopes;
    }

    public static final class b_2 {

        private final List<h> scopes = new ArrayList<>();

        public b_2 a(List<h> scopes) {
            this.scopes.clear();
            this.scopes.addAll(scopes);
            return this;
        }

        public LineAuthenticationParams a() {
            return new LineAuthenticationParams(new ArrayList<>(scopes));
        }
    }
}
