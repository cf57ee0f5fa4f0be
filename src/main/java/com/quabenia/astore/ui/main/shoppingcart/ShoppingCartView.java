package com.quabenia.astore.ui.main.shoppingcart;

import com.quabenia.astore.base.BaseContract;

/**
 * Adds nothing beyond BaseContract.View.
 */
public interface ShoppingCartView extends BaseContract.View{


}
