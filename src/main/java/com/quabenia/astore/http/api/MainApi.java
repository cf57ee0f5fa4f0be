package com.quabenia.astore.http.api;

import e.b.c_2;
import e.b.e_2;
import e.b.f_2;
import e.b.o;
import e.b.t;

/**
 * Endpoints used around login, registration and browsing. Every method yields a String body that
 * the caller parses itself, as the presenters do with GsonListUtils.
 */
public interface MainApi {
    /**
     * type is an int here, while checkUserExists and registerThirdParty take type as a String.
     */
    @e_2
    @o(a = "reg")
    e.b_2<String> register(@c_2(a = "mobile") String mobile,
                                    @c_2(a = "email") String email,
                                    @c_2(a = "type") int type,
                                    @c_2(a = "password") String password,
                                    @c_2(a = "reg_code") String regCode,
                                    @c_2(a = "source") String source);

    @e_2
    @o(a = "dologin")
    e.b_2<String> login(@c_2(a = "username") String username,
                                 @c_2(a = "password") String password,
                                 @c_2(a = "code") String code,
                                 @c_2(a = "source") String source);

    @e_2
    @o(a = "googleverifytoken")
    e.b_2<String> verifyGoogleToken(@c_2(a = "id_token") String idToken);

    /**
     * Both access_token and input_token are sent, together with user_id.
     */
    @e_2
    @o(a = "fbverifytoken")
    e.b_2<String> verifyFacebookToken(@c_2(a = "access_token") String accessToken,
                                     @c_2(a = "input_token") String inputToken,
                                     @c_2(a = "user_id") String userId);

    @e_2
    @o(a = "lineverify")
    e.b_2<String> verifyLine(@c_2(a = "user_id") String userId);

    /**
     * Every field is a String, bind_type included, so callers pass numbers as text.
     */
    @e_2
    @o(a = "usercheck")
    e.b_2<String> checkUserExists(@c_2(a = "bind_type") String bindType,
                                 @c_2(a = "user_id") String userId,
                                 @c_2(a = "email") String email,
                                 @c_2(a = "mobile") String mobile,
                                 @c_2(a = "code") String code,
                                 @c_2(a = "source") String source,
                                 @c_2(a = "type") String type);

    @e_2
    @o(a = "thirdreg")
    e.b_2<String> registerThirdParty(@c_2(a = "reg_type") String regType,
                                    @c_2(a = "token") String token,
                                    @c_2(a = "user_id") String userId,
                                    @c_2(a = "email") String email,
                                    @c_2(a = "mobile") String mobile,
                                    @c_2(a = "password") String password,
                                    @c_2(a = "type") String type,
                                    @c_2(a = "display_name") String displayName);

    @f_2(a = "classification")
    e.b_2<String> getClassification();

    @f_2(a = "homeclassification")
    e.b_2<String> getHomeClassification();

    /**
     * Takes the same id, page and pagesize as searchNav; only the path differs.
     */
    @f_2(a = "homesearchnav")
    e.b_2<String> searchHomeNav(@t(a = "id") String id,
                                       @t(a = "page") int page,
                                       @t(a = "pagesize") int pageSize);

    @f_2(a = "searchnav")
    e.b_2<String> searchNav(@t(a = "id") String id,
                                   @t(a = "page") int page,
                                   @t(a = "pagesize") int pageSize);

    /**
     * Same path as UserApi.submitDistribution, but this one also carries ver, which is annotated
     * with t rather than c_2 like pass.
     */
    @e_2
    @o(a = "distribution")
    e.b_2<String> submitDistribution(@c_2(a = "pass") String pass,
                                                      @t(a = "ver") String ver);

    /**
     * Same path and parameters as UserApi.sendSms, so a change to one should be made to the other.
     */
    @e_2
    @o(a = "sendsms")
    e.b_2<String> sendSms(@c_2(a = "mobile") String mobile,
                                   @c_2(a = "source") String source,
                                   @c_2(a = "area_code") String areaCode);

    @f_2(a = "newmessage")
    e.b_2<String> getNewMessages();

    @f_2(a = "countunread")
    e.b_2<String> getUnreadCount();
}
