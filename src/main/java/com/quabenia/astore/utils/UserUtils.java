package com.quabenia.astore.utils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.n;

public class UserUtils {
    /*
    是否已经登录
     */
    public static boolean isLoggedIn() {

        // Login state depends only on the token stored in UserDataInfoDb; it is not checked with
        // the server.
        return !n.a(SPUtils.getInstance("UserDataInfoDb").getString("token"));
    }

}
