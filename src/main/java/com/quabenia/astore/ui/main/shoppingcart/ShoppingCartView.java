package com.quabenia.astore.ui.main.shoppingcart;

import com.quabenia.astore.base.BaseContract;

/**
 * Adds nothing beyond BaseContract.View2.
 */
public interface ShoppingCartView extends BaseContract.View2{


}
