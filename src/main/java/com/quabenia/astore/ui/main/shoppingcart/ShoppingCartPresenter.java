/*
 * Presenter type for the shopping-cart screen, adding nothing to BaseContract.Presenter.
 */
package com.quabenia.astore.ui.main.shoppingcart;

import com.quabenia.astore.base.BaseContract;

public interface ShoppingCartPresenter extends BaseContract.Presenter {



}
