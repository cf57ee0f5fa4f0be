package com.quabenia.astore.ui.login_registered.contract;

import com.quabenia.astore.base.BaseContract;

public interface LoginContract {
    interface Presenter extends BaseContract.Presenter {
    }

    interface View extends BaseContract.View {
        /**
         * LoginPresenter calls onLoginSuccess on this view once the login reply's token has been
         * read.
         */
        void onLoginSuccess();
    }
}
