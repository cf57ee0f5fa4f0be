package com.quabenia.astore.ui.login_registered.contract;

import com.quabenia.astore.base.BaseContract;

public interface AccountLoginContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter {
    }

    /**
     * onLoginSuccess follows a reply with a token; onAccountNotBound follows status 201.
     */
    interface View extends BaseContract.View {
        void onLoginSuccess();
        void onAccountNotBound();
    }
}
