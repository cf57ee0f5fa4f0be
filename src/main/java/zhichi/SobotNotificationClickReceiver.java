/*
 * Reacts only to the notification-click action and opens the Sobot chat with new information
 * carrying the SDK's app key; any other action is ignored.
 */
package zhichi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;

/**
 * 点击智齿客服通知后打开客服聊天
 */
public class SobotNotificationClickReceiver extends BroadcastReceiver {

    public static final String ACTION = "sobot_notification_click";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION.equals(intent.getAction())) {
            return;
        }
        // Every field but the app key keeps its default value.
        Information information = new Information();
        information.setAppkey(SobotApi.getAppkey());
        CustomServiceLauncher.startChat(context, information);
    }
}
