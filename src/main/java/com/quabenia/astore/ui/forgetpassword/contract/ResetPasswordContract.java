/*
 * View callback fired by ResetPasswordPresenter after the new password's returned token is saved.
 */
package com.quabenia.astore.ui.forgetpassword.contract;

import com.quabenia.astore.base.BaseContract;

public interface ResetPasswordContract {
    interface View extends BaseContract.View {
        void onPasswordReset();
    }

    interface Presenter extends BaseContract.Presenter {
    }
}
