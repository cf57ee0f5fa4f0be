/*
 * Declares the Retrofit endpoints for account creation, login, third-party sign-in checks,
 * category and navigation listings, SMS codes and message counts. Each method only builds a
 * Call<String>, so the raw response body comes back as text and callers parse it themselves.
 * Nothing is sent until the Call is executed or enqueued. Paths are relative and resolve against
 * the base URL of the Retrofit instance that creates this interface. Form-encoded methods put
 * their @Field values in the request body, while @Query values go into the URL.
 */
package com.quabenia.astore.http.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MainApi {
    /**
     * Unlike the String type fields in checkUserExists and registerThirdParty, type here is an int
     * and is sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("reg")
    Call<String> register(@Field("mobile") String mobile,
                                    @Field("email") String email,
                                    @Field("type") int type,
                                    @Field("password") String password,
                                    @Field("reg_code") String regCode,
                                    @Field("source") String source);

    @FormUrlEncoded
    @POST("dologin")
    Call<String> login(@Field("username") String username,
                                 @Field("password") String password,
                                 @Field("code") String code,
                                 @Field("source") String source);

    @FormUrlEncoded
    @POST("googleverifytoken")
    Call<String> verifyGoogleToken(@Field("id_token") String idToken);

    @FormUrlEncoded
    @POST("fbverifytoken")
    Call<String> verifyFacebookToken(@Field("access_token") String accessToken,
                                     @Field("input_token") String inputToken,
                                     @Field("user_id") String userId);

    @FormUrlEncoded
    @POST("lineverify")
    Call<String> verifyLine(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("usercheck")
    Call<String> checkUserExists(@Field("bind_type") String bindType,
                                 @Field("user_id") String userId,
                                 @Field("email") String email,
                                 @Field("mobile") String mobile,
                                 @Field("code") String code,
                                 @Field("source") String source,
                                 @Field("type") String type);

    @FormUrlEncoded
    @POST("thirdreg")
    Call<String> registerThirdParty(@Field("reg_type") String regType,
                                    @Field("token") String token,
                                    @Field("user_id") String userId,
                                    @Field("email") String email,
                                    @Field("mobile") String mobile,
                                    @Field("password") String password,
                                    @Field("type") String type,
                                    @Field("display_name") String displayName);

    @GET("classification")
    Call<String> getClassification();

    @GET("homeclassification")
    Call<String> getHomeClassification();

    /**
     * Same query shape as searchNav but a different path; for example searchHomeNav("5", 2, 20)
     * requests homesearchnav?id=5&page=2&pagesize=20.
     */
    @GET("homesearchnav")
    Call<String> searchHomeNav(@Query("id") String id,
                                       @Query("page") int page,
                                       @Query("pagesize") int pageSize);

    @GET("searchnav")
    Call<String> searchNav(@Query("id") String id,
                                   @Query("page") int page,
                                   @Query("pagesize") int pageSize);

    /**
     * Same path as UserApi.submitDistribution, but this one also carries ver, which is annotated
     * with @Query rather than @Field like pass.
     */
    @FormUrlEncoded
    @POST("distribution")
    Call<String> submitDistribution(@Field("pass") String pass,
                                                      @Query("ver") String ver);

    /**
     * Declared with the same path and fields as UserApi.sendSms, so either interface produces the
     * same request.
     */
    @FormUrlEncoded
    @POST("sendsms")
    Call<String> sendSms(@Field("mobile") String mobile,
                                   @Field("source") String source,
                                   @Field("area_code") String areaCode);

    @GET("newmessage")
    Call<String> getNewMessages();

    @GET("countunread")
    Call<String> getUnreadCount();
}
