package com.quabenia.astore.ui.login_registered.contract;

import com.quabenia.astore.base.BaseContract;

public interface CodeLoginContract {
    interface Presenter extends BaseContract.Presenter {
    }

    /**
     * CodePresenter calls onCodeSent after a code is sent and onLoginSuccess after code
     * login.
     */
    interface View extends BaseContract.View {
        void onCodeSent();
        void onLoginSuccess();
    }
}
