package com.quabenia.astore.bean;

/**
 * Reply of finduser: avatar, user name, the phone or e-mail a code goes to, and its kind
 * (type "1" = e-mail, otherwise phone).
 */
public class CheckUserModel {
    private String img;
    private String username;
    private String send;
    private String type;

    public String getImg() {
        return img;
    }

    public String getUsername() {
        return username;
    }

    public String getSend() {
        return send;
    }

    public String getType() {
        return type;
    }
}
