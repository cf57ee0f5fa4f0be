/*
 * Presenter contract for the first-use screen; adds nothing to BaseContract.Presenter.
 */
package com.quabenia.astore.ui.select_country_language.contract;

import com.quabenia.astore.base.BaseContract;

public interface FirstSelectCountryLanguagePresenter extends BaseContract.Presenter {
}
