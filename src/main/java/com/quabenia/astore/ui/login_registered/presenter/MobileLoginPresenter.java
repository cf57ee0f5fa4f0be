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
    public void sendCode(String mobile, String areaCode, String source) {
        view.showLoading();
        // source takes the place of "app_login" or "app_reg" in the other presenters.
        ApiClient.create(MainApi.class).sendSms(mobile, source, areaCode).enqueue(new RequestCallBack(view.getHostContext()) {
            @Override
            public void onSuccess(String result) {
                // Nothing in the reply is read; the view is only told the code was sent.
                view.onCodeSent();
            }
        });
    }

    // 用户检测
    public void login(String bindType, String userId, String mobile, String code, String source) {
        view.showLoading();
        // The email slot is empty here; mobile and code fill the slots AccountLoginPresenter
        // leaves blank.
        ApiClient.create(MainApi.class).checkUserExists(bindType, userId, "", mobile, code, source, "1").enqueue(new RequestCallBack(view.getHostContext()) {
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
