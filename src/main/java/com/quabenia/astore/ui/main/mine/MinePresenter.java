/*
 * Loads the mine screen's data through UserApi and reports each result to the view. loadUserInfo
 * and loadVipInfo parse their responses with Gson into fields and then call the view's show
 * method; from that point the getters return the new models. loadCartNum instead passes the parsed
 * count straight to showCartNum. Each request builds its callback with the view's host context, so
 * a view must be attached when a load is called.
 */
package com.quabenia.astore.ui.main.mine;

import com.blankj.utilcode.util.GsonUtils;
import com.quabenia.astore.base.BasePresenter;
import com.quabenia.astore.bean.MineInfoVipModel;
import com.quabenia.astore.bean.MineModel;
import com.quabenia.astore.http.ApiClient;
import com.quabenia.astore.http.RequestCallBack;
import com.quabenia.astore.http.api.UserApi;

import org.json.JSONException;
import org.json.JSONObject;

public class MinePresenter extends BasePresenter<MineContract.MineViewContract> implements MineContract.MinePresenterContract {
    /**
     * Null until the first successful loadUserInfo; each later success replaces it.
     */
    private MineModel mineModel;
    /**
     * Null until loadVipInfo succeeds; each later success replaces it.
     */
    private MineInfoVipModel mineInfoVipModel;

    public MineModel getMineModel() {
        return this.mineModel;
    }

    public MineInfoVipModel getMineInfoVipModel() {
        return this.mineInfoVipModel;
    }

    public void loadUserInfo() {
        ApiClient.create(UserApi.class).getMyUser().enqueue(new RequestCallBack(view.getHostContext()) {
            @Override
            public void onSuccess(String strData) {
                // Assigned before showUserInfo, so getMineModel already returns this response when
                // the view reacts.
                mineModel = GsonUtils.fromJson(strData, MineModel.class);
                view.showUserInfo();
            }

            @Override
            public void onStatusCode(int nStatusCode) {
                super.onStatusCode(nStatusCode);
            }

            @Override
            public void onFailure(String strErrorMsg) {
                super.onFailure(strErrorMsg);
            }
        });
    }

    public void loadCartNum() {
        ApiClient.create(UserApi.class).getCartCount().enqueue(new RequestCallBack(view.getHostContext()) {
            @Override
            public void onSuccess(String strData) throws JSONException {
                // getInt throws JSONException when num is missing or not a number. onSuccess
                // declares it, and showCartNum is then skipped.
                int nNum = new JSONObject(strData).getInt("num");
                view.showCartNum(nNum);
            }
        });
    }

    /**
     * strCode is sent to submitDistribution, and a successful reply replaces mineInfoVipModel
     * before showVipInfo runs.
     */
    public void loadVipInfo(String strCode) {
        ApiClient.create(UserApi.class).submitDistribution(strCode).enqueue(new RequestCallBack(view.getHostContext()) {
            @Override
            public void onSuccess(String strData) {
                mineInfoVipModel = GsonUtils.fromJson(strData, MineInfoVipModel.class);
                view.showVipInfo();
            }

            @Override
            public void onFailure(String strErrorMsg) {
                super.onFailure(strErrorMsg);
            }

            @Override
            public void onStatusCode(int nStatusCode) {
                super.onStatusCode(nStatusCode);
            }
        });
    }
}
