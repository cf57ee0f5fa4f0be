/*
 * Presenter contract for the language screen, with no methods beyond BaseContract.Presenter.
 */
package com.quabenia.astore.ui.select_country_language.contract;

import com.quabenia.astore.base.BaseContract;

public interface SelectLanguagePresenter extends BaseContract.Presenter {
}
