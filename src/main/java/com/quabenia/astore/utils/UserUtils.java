/*
 * Treats the user as logged in when a non-empty token is stored in UserDataInfoDb.
 */
package com.quabenia.astore.utils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;

public class UserUtils {
    /*
    是否已经登录
     */
    public static boolean isLoggedIn() {

        return !StringUtils.isEmpty(SPUtils.getInstance("UserDataInfoDb").getString("token"));
    }

}
