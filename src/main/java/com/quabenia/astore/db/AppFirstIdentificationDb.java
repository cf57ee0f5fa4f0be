package com.quabenia.astore.db;

/**
 * App是否第一次启动的信息
 */
public class AppFirstIdentificationDb {

    // SharedPreferences名称
    public static final String FILE_NAME = "AppFirstIdentificationDb";

    // app是否是第一次打开
    public static final String IS_FIRST_OPEN = "is_first_open";

    // 是否显示新手优惠券
    public static final String IS_SHOW_NEWCOMER_COUPON = "is_newcomer_coupon";

    // deep_link
    public static final String DEEP_LINK = "deep_link";
}
