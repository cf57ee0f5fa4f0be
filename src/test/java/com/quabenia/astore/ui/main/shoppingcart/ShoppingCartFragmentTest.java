package com.quabenia.astore.ui.main.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.quabenia.astore.R;
import com.quabenia.astore.StoreTestBase;
import com.quabenia.astore.event.RefreshEvent;
import com.quabenia.astore.ui.h5.JsBridge;
import com.quabenia.astore.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** J22: the cart tab is the shop's cart page, with the app's JS bridge, reloaded on a RefreshEvent. */
public class ShoppingCartFragmentTest extends StoreTestBase {

    @Test
    public void cartTabShowsTheCartPageAndReloadsOnRefresh() {
        prefs("AppFirstIdentificationDb").put("is_newcomer_coupon", "0");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            main.get().findViewById(R.id.id_activity_main_tab_shopping_cart_tv).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            FrameLayout cart = main.get().findViewById(R.id.fl_shopping_cart);
            assertTrue(cart.isShown());
            ShadowWebView page = shadowOf((WebView) cart.getChildAt(0));
            assertEquals("https://m.shop.example/cart", page.getLastLoadedUrl());
            assertTrue(page.getJavascriptInterface("android") instanceof JsBridge);

            EventBus.getDefault().post(new RefreshEvent());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, page.getReloadInvocations());
        } finally {
            main.destroy();
        }
    }
}
