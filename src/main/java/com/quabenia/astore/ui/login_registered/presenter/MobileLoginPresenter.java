package com.quabenia.astore.ui.login_registered.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.quabenia.astore.base.BasePresenter;
import com.quabenia.astore.http.ApiClient;
import com.quabenia.astore.http.RequestCallBack;
import com.quabenia.astore.http.api.MainApi;
import com.quabenia.astore.ui.login_registered.contract.MobileLoginContract;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileLoginPresenter extends BasePresenter<MobileLoginContract.View> implements MobileLoginContract.Presenter {

    // 发送验证码
    public void loginWithCode(String code, String pt, String type) {
        view.showLoading();
        // The first argument goes in the phone slot, and type takes the place of "app_login" or
        // "app_reg" in the other presenters.
        ApiClient.create(MainApi.class).sendSms(code, type, pt).enqueue(new RequestCallBack(view.getHostContext()) {
            @Override
            public void onSuccess(String result) {
                // Nothing in the reply is read; the view is only told the code was sent.
                view.onCodeSent();
            }
        });
    }

    // 用户检测
    public void login(String submitCode, String smsCode, String email, String mobile, String url) {
        view.showLoading();
        // The overt slot is empty here; email and mobile fill the slots AccountLoginPresenter
        // leaves blank.
        ApiClient.create(MainApi.class).checkUserExists(submitCode, smsCode, "", email, mobile, url, "1").enqueue(new RequestCallBack(view.getHostContext()) {
            @Override
            public void onSuccess(String result) throws JSONException {
                JSONObject jsonObject = new JSONObject(result);
                String token = jsonObject.getString("token");
                SPUtils.getInstance("UserDataInfoDb").put("token", token);
                view.onLoginSuccess();
            }

            @Override
            public void onCode(int code) {
                // Base handling runs before the 201 check, as in AccountLoginPresenter.
                super.onCode(code);
                if (code == 201) {
                    view.onAccountNotBound();
                }
            }
        });
    }

}
