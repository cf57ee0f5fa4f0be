/*
 * Registers an account by e-mail and password through the register endpoint with the app_reg tag,
 * no phone and no code. The reply is read as a JSON array whose first object carries the token,
 * which is stored under "token" in UserDataInfoDb before onRegisterSuccess is called.
 */
package com.quabenia.astore.ui.login_registered.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.quabenia.astore.base.BasePresenter;
import com.quabenia.astore.http.ApiClient;
import com.quabenia.astore.http.RequestCallBack;
import com.quabenia.astore.http.api.MainApi;
import com.quabenia.astore.ui.login_registered.contract.InviteRegisterContract;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InviteRegisterPresenter extends BasePresenter<InviteRegisterContract.View> implements InviteRegisterContract.Presenter {

    // 用户注册
    public void register(String email, String password) {
        view.showLoading();
        // The first argument is empty and the e-mail address goes in the second slot; the
        // password fills the fourth and the third argument is 1.
        ApiClient.create(MainApi.class).register("", email, 1, password, "", "app_reg")
                .enqueue(new RequestCallBack(view.getHostContext()) {
            @Override
            public void onSuccess(String result) throws JSONException {
                JSONArray jsonArray = new JSONArray(result);
                // optJSONObject returns null instead of throwing when element 0 is missing or not
                // an object, unlike the get(0) cast used by the other presenters.
                JSONObject object = jsonArray.optJSONObject(0);
                String token = object.getString("token");
                SPUtils.getInstance("UserDataInfoDb").put("token", token);
                view.onRegisterSuccess();
            }
        });
    }
}
