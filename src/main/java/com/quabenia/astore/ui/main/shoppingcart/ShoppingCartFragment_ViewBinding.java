/*
 * Butter Knife binding for ShoppingCartFragment: the constructor looks up fl_shopping_cart in the
 * given root view and stores it on the fragment, and unbind clears that field and the stored
 * target.
 */
package com.quabenia.astore.ui.main.shoppingcart;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenia.astore.R;

public class ShoppingCartFragment_ViewBinding implements Unbinder {

    private ShoppingCartFragment target;

    public ShoppingCartFragment_ViewBinding(ShoppingCartFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or the view is not a FrameLayout.
        target.fl_shopping_cart = Utils.findRequiredViewAsType(source, R.id.fl_shopping_cart, "field 'fl_shopping_cart'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ShoppingCartFragment target = this.target;
        // A second unbind call throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl_shopping_cart = null;
    }
}
