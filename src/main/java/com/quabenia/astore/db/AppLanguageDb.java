package com.quabenia.astore.db;

/**
 * App语言配置信息
 */
public class AppLanguageDb {

    // SharedPreferences名称
    public static final String FILE_NAME = "AppLanguageDb";

    // 语言  int类型
    public static final String LANGUAGE_ID = "Language_id";
}
