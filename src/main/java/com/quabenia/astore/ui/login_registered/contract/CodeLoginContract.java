package com.quabenia.astore.ui.login_registered.contract;

import com.quabenia.astore.base.BaseContract;

public interface CodeLoginContract {
    interface Presenter extends BaseContract.Presenter {
    }

    /**
     * CodePresenter calls detachPresenter after a code is sent and dismissLoadingDialog after code
     * login.
     */
    interface View extends BaseContract.View {
        void detachPresenter();
        void dismissLoadingDialog();
    }
}
