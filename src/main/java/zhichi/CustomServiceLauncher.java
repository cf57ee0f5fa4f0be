/*
 * Opens the Sobot chat with the given information; launch does nothing more than call startChat.
 */
package zhichi;

import android.content.Context;

import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;

/**
 * 打开智齿客服聊天
 */
public class CustomServiceLauncher {

    public static void startChat(Context context, Information information) {
        SobotApi.startSobotChat(context, information);
    }

    public static void launch(Context context, Information information) {
        startChat(context, information);
    }
}
