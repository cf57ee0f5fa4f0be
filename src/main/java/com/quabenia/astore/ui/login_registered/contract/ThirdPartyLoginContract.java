package com.quabenia.astore.ui.login_registered.contract;

import com.quabenia.astore.base.BaseContract;

public interface ThirdPartyLoginContract {
    interface Presenter extends BaseContract.Presenter {
    }

    /**
     * For all three sign-in routes, onLoginSuccess follows a token reply and onAccountNotBound
     * follows status 201.
     */
    interface View extends BaseContract.View {
        void onLoginSuccess();
        void onAccountNotBound();
    }
}
