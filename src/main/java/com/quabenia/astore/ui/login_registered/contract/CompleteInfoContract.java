package com.quabenia.astore.ui.login_registered.contract;

import com.quabenia.astore.base.BaseContract;

public interface CompleteInfoContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter {
    }

    /**
     * CompleteInfoPresenter calls onRegisterSuccess after the registration reply's token has been
     * read.
     */
    interface View extends BaseContract.View {
        void onRegisterSuccess();
    }
}
