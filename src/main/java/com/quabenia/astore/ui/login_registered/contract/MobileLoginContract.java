package com.quabenia.astore.ui.login_registered.contract;

import com.quabenia.astore.base.BaseContract;

public interface MobileLoginContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter {

    }

    /**
     * dismissLoadingDialog follows sending a code, attachPresenter a token reply, detachPresenter
     * status 201.
     */
    interface View extends BaseContract.View {
        void attachPresenter();
        void detachPresenter();
        void dismissLoadingDialog();
    }
}
