package com.quabenia.astore.ui.select_country_language.contract;

import com.quabenia.astore.base.BaseContract;

/**
 * View contract for the first-use screen. It adds nothing to BaseContract.View.
 */
public interface FirstSelectCountryLanguageView extends BaseContract.View{
}
