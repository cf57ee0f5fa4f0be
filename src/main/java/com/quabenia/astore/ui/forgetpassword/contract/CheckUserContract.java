/*
 * Lets the user-lookup screen be told when a lookup succeeds; the presenter adds no methods.
 */
package com.quabenia.astore.ui.forgetpassword.contract;

import com.quabenia.astore.base.BaseContract;

public interface CheckUserContract {
    interface View extends BaseContract.View {
        void onUserFound();
    }

    interface Presenter extends BaseContract.Presenter {
    }
}
