/*
 * Drives password recovery: it sends a code by email or SMS, and it submits username, source and
 * code to forgetpwd. Each call builds a fresh UserApi and enqueues the request. Only onSuccess is
 * overridden, so RequestCallBack itself handles failures.
 */
package com.quabenia.astore.ui.forgetpassword.presenter;

import com.quabenia.astore.base.BasePresenter;
import com.quabenia.astore.http.ApiClient;
import com.quabenia.astore.http.RequestCallBack;
import com.quabenia.astore.http.api.UserApi;
import com.quabenia.astore.ui.forgetpassword.contract.ForgetPasswordContract;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordContract.View>
        implements ForgetPasswordContract.Presenter {

    /**
     * Email and SMS both end in view.onSuccess, so the view cannot tell from the callback which
     * channel was used.
     */
    public void sendEmailCode(String email, String source) {
        ApiClient.create(UserApi.class).sendEmail(email, source)
                .enqueue(new RequestCallBack(view.getHostContext()) {
                    @Override
                    public void onSuccess(String body) {
                        view.onSuccess();
                    }
                });
    }

    public void sendSmsCode(String mobile, String source, String areaCode) {
        ApiClient.create(UserApi.class).sendSms(mobile, source, areaCode)
                .enqueue(new RequestCallBack(view.getHostContext()) {
                    @Override
                    public void onSuccess(String body) {
                        view.onSuccess();
                    }
                });
    }

    public void resetPassword(String username, String source, String code) {
        // The response body is ignored; reaching onSuccess is taken as a completed reset.
        ApiClient.create(UserApi.class).forgetPassword(username, source, code)
                .enqueue(new RequestCallBack(view.getHostContext()) {
                    @Override
                    public void onSuccess(String body) {
                        view.onPasswordReset();
                    }
                });
    }
}
