package com.quabenia.astore.bean;

/**
 * Reply of setpwd: the new login token.
 */
public class ResetPasswordModel {
    private String token;

    public String getToken() {
        return token;
    }
}
