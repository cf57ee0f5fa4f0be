/*
 * Looks up an account by username and keeps the first match for the view. findUser sends the
 * request asynchronously. On success the result is stored before onUserFound is called, so getUser
 * should be read from that callback or later.
 */
package com.quabenia.astore.ui.forgetpassword.presenter;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.quabenia.astore.R;
import com.quabenia.astore.base.BasePresenter;
import com.quabenia.astore.bean.CheckUserModel;
import com.quabenia.astore.http.ApiClient;
import com.quabenia.astore.http.RequestCallBack;
import com.quabenia.astore.http.api.UserApi;
import com.quabenia.astore.ui.forgetpassword.contract.CheckUserContract;
import com.quabenia.astore.utils.GsonListUtils;

import java.util.List;

public class CheckUserPresenter extends BasePresenter<CheckUserContract.View>
        implements CheckUserContract.Presenter {
    /**
     * Null until a lookup succeeds; a failed lookup leaves the previous value in place.
     */
    private CheckUserModel user;

    public CheckUserModel getUser() {
        return user;
    }

    public void findUser(String username) {
        ApiClient.create(UserApi.class).findUser(username)
                .enqueue(new RequestCallBack(view.getHostContext()) {
                    @Override
                    public void onSuccess(String body) {
                        // Assumes the body parses to at least one element; only element zero is
                        // kept and any further matches are dropped.
                        List<CheckUserModel> checkUserModels = GsonListUtils.parseList(body, CheckUserModel.class);
                        user = checkUserModels.get(0);
                        view.onUserFound();
                    }

                    @Override
                    public void onNetworkError() {
                        // Network failures show app_network_anomaly through ToastUtils, and the view is
                        // not told.
                        ToastUtils.showLong(view.getHostContext().getResources().getString(R.string.app_network_anomaly));
                    }

                    // Server error codes are only logged, so the view gets no callback and user is
                    // unchanged.
                    @Override
                    public void onError(int code) {
                        Log.v("error", "" + code);
                    }
                });
    }
}
