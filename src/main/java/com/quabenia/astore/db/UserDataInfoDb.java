package com.quabenia.astore.db;

/**
 * App用户信息配置信息
 */
public class UserDataInfoDb {

    // SharedPreferences名称
    public static final String FILE_NAME = "UserDataInfoDb";

    // client_id
    public static final String CLIENT_ID = "client_id";

    // 用户token值  String类型
    public static final String TOKEN = "token";

    // 用户国家编号  String类型
    public static final String COUNTRY_ID = "COUNTRY_ID";

    // IS_VIP
    public static final String IS_VIP = "is_vip";
}
