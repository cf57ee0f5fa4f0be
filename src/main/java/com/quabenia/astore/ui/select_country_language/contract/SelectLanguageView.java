package com.quabenia.astore.ui.select_country_language.contract;

import com.quabenia.astore.base.BaseContract;

/**
 * View contract for the language screen. It adds nothing to BaseContract.View.
 */
public interface SelectLanguageView extends BaseContract.View{
}
