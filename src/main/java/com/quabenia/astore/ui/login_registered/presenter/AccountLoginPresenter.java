/*
 * Checks whether an account bound to an e-mail address exists for a given bind type and user id,
 * and turns the reply into a stored token or a not-bound signal. login shows the view's loading
 * state, then enqueues checkUserExists. A JSON object reply has its token saved under "token" in
 * the UserDataInfoDb preferences before onLoginSuccess is called, while status 201 leads to
 * onAccountNotBound.
 */
package com.quabenia.astore.ui.login_registered.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.quabenia.astore.base.BasePresenter;
import com.quabenia.astore.http.ApiClient;
import com.quabenia.astore.http.RequestCallBack;
import com.quabenia.astore.http.api.MainApi;
import com.quabenia.astore.ui.login_registered.contract.AccountLoginContract;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountLoginPresenter extends BasePresenter<AccountLoginContract.View> implements AccountLoginContract.Presenter {

    // 用户检测
    public void login(String bindType, String userId, String email, String source) {
        view.showLoading();
        // The two empty strings fill the mobile and code slots that MobileLoginPresenter uses.
        ApiClient.create(MainApi.class).checkUserExists(bindType, userId, email, "", "", source, "1").enqueue(new RequestCallBack(view.getHostContext()) {
            @Override
            public void onSuccess(String result) throws JSONException {
                JSONObject jsonObject = new JSONObject(result);
                // getString throws JSONException when token is absent, so nothing is stored and
                // onLoginSuccess is not called.
                String token = jsonObject.getString("token");
                SPUtils.getInstance("UserDataInfoDb").put("token", token);
                view.onLoginSuccess();
            }

            @Override
            public void onCode(int code) {
                // Base handling runs first; only status 201 then calls onAccountNotBound.
                super.onCode(code);
                if (code == 201) {
                    view.onAccountNotBound();
                }
            }
        });
    }
}
