// Stand-in for ShareSDK's Facebook sign-in platform (see cn.sharesdk.framework.Platform for the test hooks).
package cn.sharesdk.facebook;

import cn.sharesdk.framework.Platform;

public class Facebook extends Platform {

    public static final String NAME = "Facebook";

    public Facebook() {
        super(NAME);
    }
}
