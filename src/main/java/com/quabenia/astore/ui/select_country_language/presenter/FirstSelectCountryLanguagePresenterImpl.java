/*
 * Presenter typed to FirstSelectCountryLanguageView; it declares no members, so all its behaviour
 * is inherited from BasePresenter.
 */
package com.quabenia.astore.ui.select_country_language.presenter;

import com.quabenia.astore.base.BasePresenter;
import com.quabenia.astore.ui.select_country_language.contract.FirstSelectCountryLanguagePresenter;
import com.quabenia.astore.ui.select_country_language.contract.FirstSelectCountryLanguageView;

public class FirstSelectCountryLanguagePresenterImpl extends BasePresenter<FirstSelectCountryLanguageView> implements FirstSelectCountryLanguagePresenter {
}
