// Stand-in for ShareSDK's Google sign-in platform (see cn.sharesdk.framework.Platform for the test hooks).
package cn.sharesdk.google;

import cn.sharesdk.framework.Platform;

public class GooglePlus extends Platform {

    public static final String NAME = "GooglePlus";

    public GooglePlus() {
        super(NAME);
    }
}
