/*
 * Holds one alias request's action code, alias set and timeout-retry flag.
 */
package jpush;

import java.util.Set;

/**
 * 一次别名操作的参数
 */
public class TagAliasBean {
    /** 操作类型，见 TagAliasHelper.ACTION_SET */
    public int action;
    public Set<String> aliases;
    /** 超时后是否重试 */
    public boolean retryOnTimeout;
}
