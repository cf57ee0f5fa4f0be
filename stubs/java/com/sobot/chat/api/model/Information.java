// Stand-in for Sobot's chat start parameters (Information): keeps the app key it is given.
package com.sobot.chat.api.model;

public class Information {

    private String appkey;

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getAppkey() {
        return appkey;
    }
}
