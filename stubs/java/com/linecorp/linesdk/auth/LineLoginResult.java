// Stand-in for the result of a LINE login: the signed-in user's profile, null when the login failed.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.LineProfile;

public class LineLoginResult {

    private final LineProfile profile;

    public LineLoginResult(LineProfile profile) {
        this.profile = profile;
    }

    public LineProfile getLineProfile() {
        return profile;
    }
}
