/*
 * Handles phone sign-up in two requests: sendCode asks for an SMS code tagged app_reg, and
 * register sends phone, e-mail, password and that code with the same tag. Only register reads its
 * reply. It takes the token from the first array element, stores it under "token" in
 * UserDataInfoDb and then calls onRegisterSuccess.
 */
package com.quabenia.astore.ui.login_registered.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.quabenia.astore.base.BasePresenter;
import com.quabenia.astore.http.ApiClient;
import com.quabenia.astore.http.RequestCallBack;
import com.quabenia.astore.http.api.MainApi;
import com.quabenia.astore.ui.login_registered.contract.RegisterContract;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    // 发送验证码
    public void sendCode(String phone, String areaCode) {
        view.showLoading();
        ApiClient.create(MainApi.class).sendSms(phone, "app_reg", areaCode).enqueue(new RequestCallBack(view.getHostContext()) {
            @Override
            public void onSuccess(String result) {
                // The reply content is not checked; any onSuccess counts as the code having been
                // sent.
                view.onCodeSent();
            }
        });
    }


    // 注册
    public void register(String phone, String email, String password, String code) {
        view.showLoading();
        // Argument order is phone, email, 2, password, code, tag; InviteRegisterPresenter
        // passes an empty first argument and 1 instead.
        ApiClient.create(MainApi.class).register(phone, email, 2, password, code, "app_reg").enqueue(new RequestCallBack(view.getHostContext()) {
            @Override
            public void onSuccess(String result) throws JSONException {
                //保存token
                JSONArray jsonArray = new JSONArray(result);
                // A malformed reply throws here, so onRegisterSuccess only runs once the token
                // has been read.
                JSONObject o = (JSONObject) jsonArray.get(0);
                String token = o.getString("token");
                // The new account's token is stored before onRegisterSuccess, so the view finds it
                // already saved.
                SPUtils.getInstance("UserDataInfoDb").put("token", token);
                view.onRegisterSuccess();
            }
        });
    }
}
