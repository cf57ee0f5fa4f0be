/*
 * Signs in with phone and password: login shows loading, calls the login endpoint with an empty
 * code and an empty tag, and on success takes the token from the first object of the reply array.
 * The token is written under "token" in the UserDataInfoDb preferences, then onLoginSuccess is
 * called.
 */
package com.quabenia.astore.ui.login_registered.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.quabenia.astore.base.BasePresenter;
import com.quabenia.astore.http.ApiClient;
import com.quabenia.astore.http.RequestCallBack;
import com.quabenia.astore.http.api.MainApi;
import com.quabenia.astore.ui.login_registered.contract.LoginContract;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter{

    // 账号密码登录
    public void login(String phone, String password) {
        view.showLoading();
        // CodePresenter uses this same endpoint with an empty password, a code and the app_login
        // tag; here the last two slots are empty.
        ApiClient.create(MainApi.class).login(phone, password, "", "").enqueue(
                new RequestCallBack(view.getHostContext()) {
                    @Override
                    public void onSuccess(String result) throws JSONException {
                        //保存token
                        JSONArray jsonArray = new JSONArray(result);
                        // The reply must be a non-empty JSON array whose first element is an
                        // object with a token, or this throws before onLoginSuccess runs.
                        JSONObject o = (JSONObject) jsonArray.get(0);
                        String token = o.getString("token");
                        SPUtils.getInstance("UserDataInfoDb").put("token",token);
                        view.onLoginSuccess();
                    }
                });
    }
}
