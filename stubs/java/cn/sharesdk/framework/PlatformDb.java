// Stand-in for ShareSDK's stored sign-in of one platform: the token and user of the last completed authorization.
package cn.sharesdk.framework;

public class PlatformDb {

    private String token;
    private String userId;
    private String userName;

    void put(String userId, String token, String userName) {
        this.userId = userId;
        this.token = token;
        this.userName = userName;
    }

    void clear() {
        put(null, null, null);
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
