/*
 * Finishes a third-party sign-up by sending the provider type, the incoming token, user id,
 * e-mail, mobile, password, type and display name to registerThirdParty. On success the reply
 * object's token replaces the stored value under "token" in UserDataInfoDb, and only then is
 * onRegisterSuccess called.
 */
package com.quabenia.astore.ui.login_registered.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.quabenia.astore.base.BasePresenter;
import com.quabenia.astore.http.ApiClient;
import com.quabenia.astore.http.RequestCallBack;
import com.quabenia.astore.http.api.MainApi;
import com.quabenia.astore.ui.login_registered.contract.CompleteInfoContract;

import org.json.JSONException;
import org.json.JSONObject;

public class CompleteInfoPresenter extends BasePresenter<CompleteInfoContract.View> implements CompleteInfoContract.Presenter {

    // 注册第三方
    public void submitInfo(String regType, String token, String userId, String email, String mobile, String password, String type, String displayName) {
        view.showLoading();
        ApiClient.create(MainApi.class).registerThirdParty(regType, token, userId, email, mobile, password, type, displayName).enqueue(new RequestCallBack(view.getHostContext()) {
            @Override
            public void onSuccess(String result) throws JSONException {
                // The reply must be an object with a token field; a missing field throws and
                // onRegisterSuccess is skipped.
                JSONObject jsonObject = new JSONObject(result);
                // This local token shadows the token parameter: the parameter goes out in the
                // request, while this one comes back from the server and is the one stored.
                String token = jsonObject.getString("token");
                SPUtils.getInstance("UserDataInfoDb").put("token", token);
                view.onRegisterSuccess();
            }
        });
    }

}
