package com.quabenia.astore.ui.forgetpassword.contract;

import com.quabenia.astore.base.BaseContract;

public interface ResetPasswordContract {
    /**
     * onPasswordReset fires only after the new token has been stored.
     */
    interface View2 extends BaseContract.View2 {
        void onPasswordReset();
    }

    interface Presenter extends BaseContract.Presenter {
    }
}
