/*
 * Declares the Retrofit endpoints for the user's home data, profile, password recovery, search and
 * logout. Every method returns a Call<String> carrying the raw body, which presenters such as
 * CheckUserPresenter and ResetPasswordPresenter parse with GsonListUtils.
 */
package com.quabenia.astore.http.api;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UserApi {
    @GET("index")
    Call<String> getHomeIndex();

    @GET("hotword")
    Call<String> getHotWords();

    @GET("cartnum")
    Call<String> getCartCount();

    @GET("getarea")
    Call<String> getAreas();

    @GET("finduser")
    Call<String> findUser(@Query("username") String username);

    @GET("myuser")
    Call<String> getMyUser();

    @Multipart
    @POST("myuserup")
    Call<String> uploadUserInfo(@Part("type") String type,
                                            @Part("field") String field,
                                            @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("sendemail")
    Call<String> sendEmail(@Field("email") String email,
                                              @Field("source") String source);

    @FormUrlEncoded
    @POST("sendsms")
    Call<String> sendSms(@Field("mobile") String mobile,
                                   @Field("source") String source,
                                   @Field("area_code") String areaCode);

    @FormUrlEncoded
    @POST("setpwd")
    Call<String> setPassword(@Field("username") String username,
                                           @Field("password") String password,
                                           @Field("password_repeat") String passwordRepeat);

    /**
     * Used by ForgetPasswordPresenter.resetPassword, where the body is not read and only success
     * is reported.
     */
    @FormUrlEncoded
    @POST("forgetpwd")
    Call<String> forgetPassword(@Field("username") String username,
                                              @Field("source") String source,
                                              @Field("code") String code);

    @GET("searchkeyword")
    Call<String> getSearchKeywords(@Query("key") String key);

    @GET("hotwordRecommend")
    Call<String> getHotWordRecommend();

    /**
     * For example searchProducts("shoes", "price", 1, 10) requests
     * search?key=shoes&sort=price&page=1&pagezise=10; a null key or sort is dropped from the URL.
     */
    @GET("search")
    Call<String> searchProducts(@Query("key") String key,
                                         @Query("sort") String sort,
                                         @Query("page") int page,
                                         @Query("pagezise") int pageSize);

    @FormUrlEncoded
    @POST("distribution")
    Call<String> submitDistribution(@Field("pass") String pass);

    @FormUrlEncoded
    @POST("loginout")
    Call<String> logout(@Field("token") String token);
}
