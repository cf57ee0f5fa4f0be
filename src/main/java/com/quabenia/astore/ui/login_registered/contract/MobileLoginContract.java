package com.quabenia.astore.ui.login_registered.contract;

import com.quabenia.astore.base.BaseContract;

public interface MobileLoginContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter {

    }

    /**
     * onCodeSent follows sending a code, onLoginSuccess a token reply, onAccountNotBound
     * status 201.
     */
    interface View extends BaseContract.View {
        void onLoginSuccess();
        void onAccountNotBound();
        void onCodeSent();
    }
}
