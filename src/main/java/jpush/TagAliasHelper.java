/*
 * Hands the aliases of a set-alias request to JPush through a lazily created shared instance. A
 * missing bean, a missing alias set or any action but ACTION_SET is only logged, and nothing is
 * sent.
 */
package jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

/**
 * 处理 JPush 别名操作
 */
public class TagAliasHelper {

    /** 设置别名 */
    public static final int ACTION_SET = 1;

    /** 每次请求前加一，使每个请求有唯一的序号 */
    public static int sequence = 1;

    private static TagAliasHelper instance;

    public static synchronized TagAliasHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasHelper();
        }
        return instance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        if (bean == null || bean.aliases == null) {
            Log.w("TagAliasHelper", "no alias, sequence=" + sequence);
            return;
        }
        if (bean.action != ACTION_SET) {
            Log.w("TagAliasHelper", "unsupported action " + bean.action);
            return;
        }
        // Every alias goes out with the caller's sequence rather than the static counter, and an
        // empty set sends nothing.
        for (String alias : bean.aliases) {
            JPushInterface.setAlias(context, sequence, alias);
        }
    }
}
