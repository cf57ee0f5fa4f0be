package com.quabenia.astore.ui.login_registered.contract;

import com.quabenia.astore.base.BaseContract;

public interface RegisterContract {
    interface Presenter extends BaseContract.Presenter {
    }

    /**
     * RegisterPresenter calls onCodeSent after a code is sent and onRegisterSuccess after
     * registering.
     */
    interface View extends BaseContract.View {
        void onCodeSent();
        void onRegisterSuccess();
    }
}
