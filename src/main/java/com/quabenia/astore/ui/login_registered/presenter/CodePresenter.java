/*
 * Drives SMS-code login: sendCode asks the server to text a code tagged app_login, and loginByCode
 * sends the phone and code with that same tag and an empty password. Each method shows the view's
 * loading state and enqueues one request. Only loginByCode reads its reply, storing the token in
 * the UserDataInfoDb preferences before onLoginSuccess is called.
 */
package com.quabenia.astore.ui.login_registered.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.quabenia.astore.base.BasePresenter;
import com.quabenia.astore.http.ApiClient;
import com.quabenia.astore.http.RequestCallBack;
import com.quabenia.astore.http.api.MainApi;
import com.quabenia.astore.ui.login_registered.contract.CodeLoginContract;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CodePresenter extends BasePresenter<CodeLoginContract.View> implements CodeLoginContract.Presenter {

    // 发送验证码
    public void sendCode(String phone, String areaCode) {
        view.showLoading();
        ApiClient.create(MainApi.class).sendSms(phone, "app_login", areaCode).enqueue(new RequestCallBack(view.getHostContext()) {
            @Override
            public void onSuccess(String result) {
                // The reply body is ignored; reaching onSuccess alone is enough to trigger
                // onCodeSent.
                view.onCodeSent();
            }
        });
    }

    // 验证码登录
    public void loginByCode(String phone, String code) {
        view.showLoading();
        ApiClient.create(MainApi.class).login(phone, "", code, "app_login").enqueue(new RequestCallBack(view.getHostContext()) {
            @Override
            public void onSuccess(String result) throws JSONException {
                //保存token
                JSONArray jsonArray = new JSONArray(result);
                // An empty reply array or a non-object first element throws here, so
                // onLoginSuccess is not reached.
                JSONObject o = (JSONObject) jsonArray.get(0);
                String token = o.getString("token");
                // Storing comes before the view call, so anything the view does in onLoginSuccess
                // already sees the new token in UserDataInfoDb.
                SPUtils.getInstance("UserDataInfoDb").put("token", token);
                view.onLoginSuccess();
            }
        });
    }
}
