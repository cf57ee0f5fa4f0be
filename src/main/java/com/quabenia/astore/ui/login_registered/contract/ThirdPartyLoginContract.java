package com.quabenia.astore.ui.login_registered.contract;

import com.quabenia.astore.base.BaseContract;

public interface ThirdPartyLoginContract {
    interface Presenter extends BaseContract.Presenter {
    }

    /**
     * For all three sign-in routes, attachPresenter follows a token reply and detachPresenter
     * follows status 201.
     */
    interface View extends BaseContract.View {
        void attachPresenter();
        void detachPresenter();
    }
}
