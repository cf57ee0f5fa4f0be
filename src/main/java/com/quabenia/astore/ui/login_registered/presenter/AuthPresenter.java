/*
 * Presenter that binds AuthView to BasePresenter and adds no requests, fields or methods of its
 * own.
 */
package com.quabenia.astore.ui.login_registered.presenter;

import com.quabenia.astore.base.BasePresenter;
import com.quabenia.astore.ui.login_registered.contract.AuthPresenterApi;
import com.quabenia.astore.ui.login_registered.contract.AuthView;

public class AuthPresenter extends BasePresenter<AuthView> implements AuthPresenterApi {
}
