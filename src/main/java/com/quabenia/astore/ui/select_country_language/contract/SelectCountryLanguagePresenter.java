/*
 * Presenter contract for the country and language screen; adds no methods.
 */
package com.quabenia.astore.ui.select_country_language.contract;

import com.quabenia.astore.base.BaseContract;

public interface SelectCountryLanguagePresenter extends BaseContract.Presenter {
}
