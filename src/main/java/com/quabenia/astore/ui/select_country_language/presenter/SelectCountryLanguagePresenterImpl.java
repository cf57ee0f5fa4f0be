/*
 * Presenter typed to SelectCountryLanguageView; it declares nothing itself, so all its behaviour
 * comes from BasePresenter.
 */
package com.quabenia.astore.ui.select_country_language.presenter;

import com.quabenia.astore.base.BasePresenter;
import com.quabenia.astore.ui.select_country_language.contract.SelectCountryLanguagePresenter;
import com.quabenia.astore.ui.select_country_language.contract.SelectCountryLanguageView;

public class SelectCountryLanguagePresenterImpl extends BasePresenter<SelectCountryLanguageView> implements SelectCountryLanguagePresenter {
}
