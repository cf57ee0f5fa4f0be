/*
 * Presenter typed to SelectLanguageView with no members of its own, leaving everything to
 * BasePresenter.
 */
package com.quabenia.astore.ui.select_country_language.presenter;

import com.quabenia.astore.base.BasePresenter;
import com.quabenia.astore.ui.select_country_language.contract.SelectLanguagePresenter;
import com.quabenia.astore.ui.select_country_language.contract.SelectLanguageView;

public class SelectLanguagePresenterImpl extends BasePresenter<SelectLanguageView> implements SelectLanguagePresenter {
}
