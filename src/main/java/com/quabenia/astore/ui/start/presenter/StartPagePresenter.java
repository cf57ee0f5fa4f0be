/*
 * Requests the area list from the user API. On success it saves the country, language and client
 * ids into shared preferences before telling the view. Failure and error both end in the view's
 * failure callback. The view's host context goes to the request callback, and every branch except
 * onResultCode calls the view, so a view must be attached when the response arrives.
 */
package com.quabenia.astore.ui.start.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.quabenia.astore.base.BasePresenter;
import com.quabenia.astore.bean.AreaDataModel;
import com.quabenia.astore.http.ApiClient;
import com.quabenia.astore.http.RequestCallBack;
import com.quabenia.astore.http.api.UserApi;
import com.quabenia.astore.ui.start.contract.StartPageContract;

public class StartPagePresenter extends BasePresenter<StartPageContract.View>
        implements StartPageContract.Presenter {

    /**
     *地区数据
     */
    private AreaDataModel areaData;

    /**
     * 	获取地区数据
     */
    public void loadAreaData() {

        ApiClient.create(UserApi.class)
                .getAreas()
                .enqueue(new RequestCallBack(view.getHostContext()) {

                    @Override
                    public void onSuccess(String response) {
                        // The parsed model is kept in areaData but read only inside this callback.
                        areaData = GsonUtils.fromJson(response, AreaDataModel.class);
                        // COUNTRY_ID is the value CountryCodeUtils.getCountryCode maps to a
                        // dialing prefix.
                        SPUtils.getInstance("UserDataInfoDb").put("COUNTRY_ID", areaData.getCountry_id());
                        // Language_id must be a decimal integer string. Otherwise Integer.parseInt
                        // throws NumberFormatException, and onAreaDataLoaded is not reached.
                        SPUtils.getInstance("AppLanguageDb").put("Language_id", Integer.parseInt(areaData.getLanguage_id()));
                        SPUtils.getInstance("UserDataInfoDb").put("client_id", areaData.getClient_id());
                        // All three values are stored before the view is told, so the next screen
                        // can read them.
                        view.onAreaDataLoaded();
                    }

                    @Override
                    public void onFailure(String message) {
                        // Failure and error both end in onAreaDataFailed, so the start page moves
                        // on even without area data.
                        view.onAreaDataFailed();
                    }

                    @Override
                    public void onError() {
                        // The base error handling runs before the view is told to move on.
                        super.onError();
                        view.onAreaDataFailed();
                    }

                    @Override
                    public void onResultCode(int optCode) {
                        super.onResultCode(optCode);
                    }
                });
    }

}
