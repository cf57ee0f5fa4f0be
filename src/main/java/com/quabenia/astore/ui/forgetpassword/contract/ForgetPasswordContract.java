/*
 * View callbacks for recovery: onSuccess after a code is sent, onPasswordReset after the reset
 * request succeeds.
 */
package com.quabenia.astore.ui.forgetpassword.contract;

import com.quabenia.astore.base.BaseContract;

public interface ForgetPasswordContract {
    interface View extends BaseContract.View {
        void onPasswordReset();
        void onSuccess();
    }

    interface Presenter extends BaseContract.Presenter {
    }
}
