// Stand-in for a LINE user's profile: b() is the user id, a() the display name.
package com.linecorp.linesdk;

public class LineProfile {

    private final String userId;
    private final String displayName;

    public LineProfile(String userId, String displayName) {
        this.userId = userId;
        this.displayName = displayName;
    }

    public String a() {
        return displayName;
    }

    public String b() {
        return userId;
    }
}
