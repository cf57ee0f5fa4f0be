package com.quabenia.astore.ui.login_registered.contract;

import com.quabenia.astore.base.BaseContract;

/**
 * Marker view type for AuthPresenter; it adds nothing to BaseContract.View.
 */
public interface AuthView extends BaseContract.View {
}
