/*
 * Presenter type for AuthPresenter, adding nothing to BaseContract.Presenter.
 */
package com.quabenia.astore.ui.login_registered.contract;

import com.quabenia.astore.base.BaseContract;

public interface AuthPresenterApi extends BaseContract.Presenter {
}
