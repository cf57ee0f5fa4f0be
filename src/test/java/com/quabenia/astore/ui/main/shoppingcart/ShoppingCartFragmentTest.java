/*
 * Checks that the cart tab hosts a WebView loading the cart page with a JsBridge registered under
 * the name "android", that a RefreshEvent posted on the default EventBus reloads it, and how its
 * WebViewClient treats links and load errors. link() builds a minimal main-frame GET request so
 * the client's callbacks can be driven directly without a real page. The activity is destroyed in
 * finally, so it is torn down even when an assertion fails.
 */
package com.quabenia.astore.ui.main.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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

import java.util.Collections;
import java.util.Map;

/** The cart tab is the shop's cart page, with the app's JS bridge, reloaded on a RefreshEvent. */
public class ShoppingCartFragmentTest extends StoreTestBase {

    /** A link the page follows, in its main frame, as the WebView reports it. */
    private static WebResourceRequest link(String url) {
        // Only the getters a WebViewClient consults are implemented; hasGesture true and
        // isRedirect false describe a link the user tapped.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    @Test
    public void cartTabShowsTheCartPageAndReloadsOnRefresh() {
        prefs("AppFirstIdentificationDb").put("is_newcomer_coupon", "0");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            main.get().findViewById(R.id.id_activity_main_tab_shopping_cart_tv).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            FrameLayout cart = main.get().findViewById(R.id.fl_shopping_cart);
            assertTrue(cart.isShown());
            // The WebView is taken as the first child of the cart container; the error view is
            // later found as the last child.
            ShadowWebView page = shadowOf((WebView) cart.getChildAt(0));
            assertEquals("https://m.shop.example/cart", page.getLastLoadedUrl());
            assertTrue(page.getJavascriptInterface("android") instanceof JsBridge);

            EventBus.getDefault().post(new RefreshEvent());
            // Idling runs whatever the event delivery queued on the main thread before the reload
            // count is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, page.getReloadInvocations());

            // The page's links into other apps open nothing; a page that fails shows the error view, whose tap loads it again.
            WebView web = (WebView) cart.getChildAt(0);
            WebViewClient client = page.getWebViewClient();
            assertTrue(client.shouldOverrideUrlLoading(web, link("intent://pay/#Intent;scheme=wallet;end")));
            assertFalse(client.shouldOverrideUrlLoading(web, link("https://m.shop.example/cart?step=2")));
            client.onReceivedError(web, link("https://m.shop.example/cart"), new WebResourceError() {
                public int getErrorCode() {
                    return WebViewClient.ERROR_HOST_LOOKUP;
                }

                public CharSequence getDescription() {
                    return "net::ERR_NAME_NOT_RESOLVED";
                }
            });
            // The error view is read as the last child of the container, so it must be added after
            // the WebView.
            View error = cart.getChildAt(cart.getChildCount() - 1);
            assertEquals(View.GONE, web.getVisibility());
            assertTrue(error.isShown());
            error.performClick();
            assertEquals(View.VISIBLE, web.getVisibility());
            assertEquals(View.GONE, error.getVisibility());
            // The count goes from 1 to 2: one reload from the event and one from tapping the error
            // view.
            assertEquals(2, page.getReloadInvocations());
        } finally {
            main.destroy();
        }
    }
}
