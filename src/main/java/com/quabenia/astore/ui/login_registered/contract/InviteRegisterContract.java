package com.quabenia.astore.ui.login_registered.contract;

import com.quabenia.astore.base.BaseContract;

public interface InviteRegisterContract {
    interface Presenter extends BaseContract.Presenter {
    }

    /**
     * InviteRegisterPresenter calls onRegisterSuccess once the registration reply's token has been
     * read.
     */
    interface View extends BaseContract.View {
        void onRegisterSuccess();
    }
}
