package com.quabenia.astore.http.api;

import e.b.c_2;
import e.b.e_2;
import e.b.f_2;
import e.b.o;
import e.b.t;

import java.io.File;

/**
 * Endpoints for the user's account and for search. The forget-password presenters call findUser,
 * sendEmail, sendSms, forgetPassword and setPassword.
 */
public interface UserApi {
    @f_2(a = "index")
    e.b_2<String> getHomeIndex();

    @f_2(a = "hotword")
    e.b_2<String> getHotWords();

    @f_2(a = "cartnum")
    e.b_2<String> getCartCount();

    @f_2(a = "getarea")
    e.b_2<String> getAreas();

    /**
     * The body is parsed as a list of CheckUserModel and only the first entry is kept.
     */
    @f_2(a = "finduser")
    e.b_2<String> findUser(@t(a = "username") String username);

    @f_2(a = "myuser")
    e.b_2<String> getMyUser();

    @e_2
    @o(a = "myuserup")
    e.b_2<String> uploadUserInfo(@c_2(a = "type") String type,
                                            @c_2(a = "field") String field,
                                            @c_2(a = "file") File file);

    @e_2
    @o(a = "sendemail")
    e.b_2<String> sendEmail(@c_2(a = "email") String email,
                                              @c_2(a = "source") String source);

    /**
     * Same path and parameters as MainApi.sendSms.
     */
    @e_2
    @o(a = "sendsms")
    e.b_2<String> sendSms(@c_2(a = "mobile") String mobile,
                                   @c_2(a = "source") String source,
                                   @c_2(a = "area_code") String areaCode);

    /**
     * The body is parsed as a list of ResetPasswordModel whose first token replaces the stored
     * one.
     */
    @e_2
    @o(a = "setpwd")
    e.b_2<String> setPassword(@c_2(a = "username") String username,
                                           @c_2(a = "password") String password,
                                           @c_2(a = "password_repeat") String passwordRepeat);

    @e_2
    @o(a = "forgetpwd")
    e.b_2<String> forgetPassword(@c_2(a = "username") String username,
                                              @c_2(a = "source") String source,
                                              @c_2(a = "code") String code);

    @f_2(a = "searchkeyword")
    e.b_2<String> getSearchKeywords(@t(a = "key") String key);

    @f_2(a = "hotwordRecommend")
    e.b_2<String> getHotWordRecommend();

    @f_2(a = "search")
    e.b_2<String> searchProducts(@t(a = "key") String key,
                                         @t(a = "sort") String sort,
                                         @t(a = "page") int page,
                                         @t(a = "pagezise") int pageSize);

    /**
     * Sends only pass, unlike MainApi.submitDistribution, which also sends ver.
     */
    @e_2
    @o(a = "distribution")
    e.b_2<String> submitDistribution(@c_2(a = "pass") String pass);

    @e_2
    @o(a = "loginout")
    e.b_2<String> logout(@c_2(a = "token") String token);
}
