/*
 * Exchanges a Facebook, Google or Line sign-in result for the app's own token. Each of the three
 * methods shows loading when a view is attached and sends the provider credential to its own
 * verify endpoint. All three share one way of handling the reply: a JSON object reply has its
 * token saved under "token" in UserDataInfoDb, followed by onLoginSuccess, and status 201 leads to
 * onAccountNotBound after the base onCode handling. The callbacks check view again, so a reply
 * that arrives with no view attached stores no token and calls no view method.
 */
package com.quabenia.astore.ui.login_registered.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.quabenia.astore.base.BasePresenter;
import com.quabenia.astore.http.ApiClient;
import com.quabenia.astore.http.RequestCallBack;
import com.quabenia.astore.http.api.MainApi;
import com.quabenia.astore.ui.login_registered.contract.ThirdPartyLoginContract;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPartyLoginPresenter extends BasePresenter<ThirdPartyLoginContract.View> implements ThirdPartyLoginContract.Presenter {

    // 检查第三方关联情况
    public void loginThirdParty(String inputToken, String userId) {
        if (view != null) {
            view.showLoading();
        }
        // The first argument is a fixed string; inputToken and userId are the per-user values
        // being checked.
        ApiClient.create(MainApi.class).verifyFacebookToken("YOUR_FACEBOOK_APP_ID%7CYOUR_FACEBOOK_APP_SECRET", inputToken, userId).enqueue(new RequestCallBack(view.getHostContext()) {
            @Override
            public void onSuccess(String result) throws JSONException {
                // Returning before parsing means a reply that arrives with no view attached leaves
                // the stored token unchanged.
                if (view == null) {
                    return;
                }
                // The reply must be a JSON object with a top-level token, or JSONException is
                // thrown before onLoginSuccess.
                JSONObject jsonObject = new JSONObject(result);
                String token = jsonObject.getString("token");
                SPUtils.getInstance("UserDataInfoDb").put("token", token);
                view.onLoginSuccess();
            }

            @Override
            public void onCode(int code) {
                super.onCode(code);
                // Status 201 calls onAccountNotBound; every other code gets only the base handling.
                if (code == 201 && view != null) {
                    view.onAccountNotBound();
                }
            }
        });

    }

    // 谷歌登录
    public void loginByToken(String idToken) {
        if (view != null) {
            view.showLoading();
        }
        // Only the ID token is sent; the reply is handled the same way as on the Facebook
        // route.
        ApiClient.create(MainApi.class).verifyGoogleToken(idToken).enqueue(new RequestCallBack(view.getHostContext()) {
            @Override
            public void onSuccess(String result) throws JSONException {
                if (view == null) {
                    return;
                }
                JSONObject jsonObject = new JSONObject(result);
                // getString throws JSONException if the Google reply lacks token, which skips both
                // the store and onLoginSuccess.
                String token = jsonObject.getString("token");
                SPUtils.getInstance("UserDataInfoDb").put("token", token);
                view.onLoginSuccess();
            }

            @Override
            public void onCode(int code) {
                super.onCode(code);
                if (code == 201 && view != null) {
                    view.onAccountNotBound();
                }
            }
        });
    }

    // Line登录
    public void loginByOpenId(String open_id) {
        if (view != null) {
            view.showLoading();
        }
        // Line sends only the open id; its reply is handled the same way as on the Google and
        // Facebook routes.
        ApiClient.create(MainApi.class).verifyLine(open_id).enqueue(new RequestCallBack(view.getHostContext()) {
            @Override
            public void onSuccess(String result) throws JSONException {
                if (view == null) {
                    return;
                }
                JSONObject jsonObject = new JSONObject(result);
                String token = jsonObject.getString("token");
                SPUtils.getInstance("UserDataInfoDb").put("token", token);
                view.onLoginSuccess();
            }

            @Override
            public void onCode(int code) {
                super.onCode(code);
                // A 201 that arrives with no view attached is dropped after the base handling has
                // run.
                if (code == 201 && view != null) {
                    view.onAccountNotBound();
                }
            }
        });
    }

}
