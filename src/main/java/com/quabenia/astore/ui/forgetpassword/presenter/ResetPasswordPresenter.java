/*
 * Submits a new password with its repeat. On success it saves the returned token in the
 * UserDataInfoDb preferences before telling the view.
 */
package com.quabenia.astore.ui.forgetpassword.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.quabenia.astore.base.BasePresenter;
import com.quabenia.astore.bean.ResetPasswordModel;
import com.quabenia.astore.http.ApiClient;
import com.quabenia.astore.http.RequestCallBack;
import com.quabenia.astore.http.api.UserApi;
import com.quabenia.astore.ui.forgetpassword.contract.ResetPasswordContract;
import com.quabenia.astore.utils.GsonListUtils;

import java.util.List;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordContract.View>
        implements ResetPasswordContract.Presenter {
    /**
     * This method does not compare password and passwordRepeat; both go to setpwd as given.
     */
    public void submitNewPassword(String username, String password, String passwordRepeat) {
        ApiClient.create(UserApi.class).setPassword(username, password, passwordRepeat)
                .enqueue(new RequestCallBack(view.getHostContext()) {
                    @Override
                    public void onSuccess(String body) {
                        List<ResetPasswordModel> resetPasswordModels = GsonListUtils.parseList(body, ResetPasswordModel.class);
                        // Keep the token returned for the new password
                        SPUtils.getInstance("UserDataInfoDb").put("token", resetPasswordModels.get(0).getToken());
                        // Called after the token is written, so code reacting to onPasswordReset
                        // already reads the new token under the key token.
                        view.onPasswordReset();
                    }
                });
    }
}
