/*
 * Logs the unread message count sent with the unread-count broadcast and ignores any other action;
 * the count reads 0 when the extra is missing.
 */
package zhichi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 智齿客服未读消息数量改变
 */
public class SobotUnReadMsgReceiver extends BroadcastReceiver {

    public static final String ACTION = "sobot_unreadCountBrocast";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION.equals(intent.getAction())) {
            return;
        }
        Log.i("SobotUnReadMsgReceiver", "unread messages: " + intent.getIntExtra("noReadCount", 0));
    }
}
