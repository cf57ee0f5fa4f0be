package com.quabenia.astore.ui.main.shoppingcart;

import com.quabenia.astore.base.BasePresenter;

/**
 * All of the behavior, including handling the ShoppingCartView, comes from BasePresenter.
 */
public class ShoppingCartPresenterImpl extends BasePresenter<ShoppingCartView> implements ShoppingCartPresenter{
}
