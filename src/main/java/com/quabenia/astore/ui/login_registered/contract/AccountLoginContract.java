package com.quabenia.astore.ui.login_registered.contract;

import com.quabenia.astore.base.BaseContract;

public interface AccountLoginContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter {
    }

    /**
     * attachPresenter follows a reply with a token; detachPresenter follows status 201.
     */
    interface View extends BaseContract.View {
        void attachPresenter();
        void detachPresenter();
    }
}
