// Stand-in for the Sobot customer-service chat SDK: no chat service here; it keeps the set-up and the chat it was asked to open.
package com.sobot.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.sobot.chat.api.model.Information;

public class SobotApi {

    private static String appkey;
    private static String partnerId;
    private static boolean notificationEnabled;
    private static Information lastInformation;
    private static int chatOpenCount;

    /** Starts a new SDK session for the given user; the chats of an earlier session are forgotten. */
    public static synchronized void initSobotSDK(Context context, String appKey, String uid) {
        appkey = appKey;
        partnerId = uid;
        lastInformation = null;
        chatOpenCount = 0;
    }

    public static synchronized void setNotificationFlag(Context context, boolean enabled, int smallIcon, int largeIcon) {
        notificationEnabled = enabled;
    }

    /** Opens the chat with the given parameters; refused when no app key is given. */
    public static synchronized void startSobotChat(Context context, Information information) {
        if (context == null || information == null || TextUtils.isEmpty(information.getAppkey())) {
            Log.w("SobotApi", "chat not opened: no context or app key");
            return;
        }
        lastInformation = information;
        chatOpenCount++;
    }

    /** The app key given to initSobotSDK. */
    public static synchronized String getAppkey() {
        return appkey;
    }

    /** Test hook: the user id given to initSobotSDK. */
    public static synchronized String getPartnerId() {
        return partnerId;
    }

    /** Test hook: the Information of the last chat opened since initSobotSDK, or null. */
    public static synchronized Information getLastInformation() {
        return lastInformation;
    }

    /** Test hook: whether a chat was opened since initSobotSDK. */
    public static synchronized boolean isChatOpened() {
        return chatOpenCount > 0;
    }

    /** Test hook: how many chats were opened since initSobotSDK. */
    public static synchronized int getChatOpenCount() {
        return chatOpenCount;
    }
}
