package com.quabenia.astore.ui.forgetpassword.contract;

import com.quabenia.astore.base.BaseContract;

public interface CheckUserContract {
    /**
     * onUserFound fires once the presenter has stored the first matched user.
     */
    interface View2 extends BaseContract.View2 {
        void onUserFound();
    }

    interface Presenter extends BaseContract.Presenter {
    }
}
