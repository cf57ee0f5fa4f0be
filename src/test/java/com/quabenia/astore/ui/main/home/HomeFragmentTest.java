/*
 * Exercises the home tab of MainActivity against the local StoreServer. Some tests go through
 * relay, a small HttpServer that forwards each request, lets the test edit the parsed JSON answer
 * and can re-sign paging requests with another page size. A test sets the newcomer-coupon
 * preference and builds MainActivity through openHome, then waits for recommended products. It
 * then drives the page with clicks, pull-down touches and load-more calls while advancing
 * main-looper time by hand. Started activities are read back through opened, and closeMain
 * destroys the activity and stops the relay after each test. The store.api system property points
 * the app at whichever server it should reach.
 */
package com.quabenia.astore.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quabenia.astore.R;
import com.quabenia.astore.StoreTestBase;
import com.quabenia.astore.http.ApiClient;
import com.quabenia.astore.http.api.MainApi;
import com.quabenia.astore.ui.h5.WebActivity;
import com.quabenia.astore.ui.login_registered.LoginRegisteredActivity;
import com.quabenia.astore.ui.main.MainActivity;
import com.quabenia.astore.ui.search.view.SearchResultActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.function.BiConsumer;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StoreServer;

/** The home tab of MainActivity against the backend stand-in. */
public class HomeFragmentTest extends StoreTestBase {

    private ActivityController<MainActivity> main;
    private HomeFragment home;
    private HttpServer relay;

    @After
    public void closeMain() {
        if (main != null) main.destroy();
        if (relay != null) relay.stop(0);
    }

    /** Opens MainActivity, whose first tab is home, for a user who has or has not seen the newcomer coupons. */
    private void openHome(boolean newcomerCouponSeen) {
        // "0" marks the coupons as already seen; the empty string leaves them unseen, so the popup
        // shows.
        prefs("AppFirstIdentificationDb").put("is_newcomer_coupon", newcomerCouponSeen ? "0" : "");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Home is the fragment in the main content frame; tests reach its views through its
        // fields.
        home = (HomeFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.id_activity_main_content_fl);
    }

    private int products() {
        // The number of recommended products is the measure of loading progress that most waits
        // use.
        return home.rv_recommend_subcontent.getAdapter().getItemCount();
    }

    private static String time(TextView... parts) {
        // Joins the hour, minute and second views as H:M:S, for example 00:42:17.
        return parts[0].getText() + ":" + parts[1].getText() + ":" + parts[2].getText();
    }

    /** A finger pulling the home page down from its top and letting go. */
    private void pullDown() {
        // All three events share one timestamp: a press at y 10, a move to y 400 and a release
        // there, all at x 100. That is a 390-pixel pull from the top, which the tests use to start
        // a refresh.
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            home.mRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the app asked to open last: a WebActivity's URL, or "search:" and a SearchResultActivity's text. */
    private static String opened() {
        // getNextStartedActivity removes the intent it returns, so each call reports the next
        // start and returns null once none is left.
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        if (intent == null) return null;
        if (intent.getComponent().getClassName().equals(SearchResultActivity.class.getName())) {
            return "search:" + intent.getStringExtra(SearchResultActivity.SEARCH_TEXT_KEY);
        }
        // Any start that is not a search must be a WebActivity, and its URL extra is returned.
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(WebActivity.URL_EXTRA);
    }

    private static String clickAndSee(View view) {
        click(view);
        return opened();
    }

    /** Every section of the index is shown, the flash sale counts down, and a failed refresh recovers by retry. */
    @Test
    public void homeShowsEverySectionCountsDownAndRetriesAfterAFailedRefresh() throws Exception {
        openHome(true);
        waitFor(() -> products() > 0);
        ViewGroup bannerPages = (ViewGroup) home.mHomeBanner.getChildAt(0);
        // The default index has two banner pages, four navigation items, four flash-sale items,
        // three ads, two quality-life rows and two group-buy items.
        assertEquals(2, bannerPages.getChildCount());
        assertEquals(4, home.mCommodityGrid.getAdapter().getCount());
        assertEquals(4, home.mSeckillListLv.getAdapter().getItemCount());
        assertEquals(3, home.mAdsGridView.getAdapter().getCount());
        assertEquals(2, home.mQualityLifeLv.getAdapter().getCount());
        assertEquals(2, home.mGroupBuyLv.getAdapter().getCount());
        for (View section : new View[]{home.mHomeBanner, home.mCommodityGrid, home.mNavigationBottomAdsIv, home.mSeckillLayout,
                home.mSeckillBottomAdsIv, home.mGridViewLayout, home.mAdsImageView, home.mQualityLifeLayout, home.mAdsImageView_two,
                home.mGroupBuyLayout, home.mRecommendLayout}) {
            assertEquals(View.VISIBLE, section.getVisibility());
        }

        // The system starts the countdown service the page asked for; it ticks until the session's end, a whole hour.
        Intent service = shadowOf(main.get()).getNextStartedService();
        assertEquals(HomeSeckillTimerService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records the requested service, so the test builds it from the same
        // intent and starts it.
        Robolectric.buildService(HomeSeckillTimerService.class, service).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        String first = time(home.mSeckillHourTv, home.mSeckillMinsTv, home.mSeckillSecTv);
        String[] hms = first.split(":");
        // The shown time is turned into seconds left; for example, 00:42:17 gives 0*3600 + 42*60 +
        // 17 = 2537.
        long left = Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]);
        // Adding one second for a tick that may have passed, the session's end must fall within
        // the first three seconds of an hour and be less than a day away.
        ZonedDateTime end = ZonedDateTime.now().plusSeconds(left + 1);
        assertTrue(first, left < 24 * 3600 && end.getMinute() * 60 + end.getSecond() <= 3);
        // One more second of main-looper time must change the shown time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(first.equals(time(home.mSeckillHourTv, home.mSeckillMinsTv, home.mSeckillSecTv)));

        // With the server stopped, a pull to refresh fails: the content layout is hidden and the
        // network-anomaly toast shows.
        server.stop();
        pullDown();
        waitFor(() -> home.mRefreshLayout.getVisibility() == View.GONE);
        assertEquals(string(R.string.app_network_anomaly), toast());

        // A new server on a free port replaces the stopped one, and the app is pointed at its base
        // URL before the retry.
        server = StoreServer.start(0);
        System.setProperty("store.api", server.baseUrl());
        ViewGroup status = home.mHomestatusview;
        // Each visible child of the status view is clicked. The wait below ends only once content
        // and banner show again, so one of those clicks must reload the page.
        for (int k = 0; k < status.getChildCount(); k++) {
            if (status.getChildAt(k).getVisibility() == View.VISIBLE) click(status.getChildAt(k));
        }
        waitFor(() -> home.mRefreshLayout.getVisibility() == View.VISIBLE && home.mHomeBanner.getVisibility() == View.VISIBLE);
    }

    /** Passes the app's requests to the stand-in server; the edit may change each answer, and a page size re-signs the paging. */
    private void relay(String pageSize, BiConsumer<String, JsonObject> edit) throws Exception {
        // Port 0 lets the system pick a free port; it is read back below to build the URL the app
        // uses.
        relay = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        OkHttpClient client = new OkHttpClient();
        String base = server.baseUrl();
        relay.createContext("/", ex -> {
            // The leading slash is dropped because the server's base URL is joined directly in
            // front of the path. The raw query, or nothing, follows the "?".
            String path = ex.getRequestURI().getPath().substring(1);
            HttpUrl url = HttpUrl.get(base + path + "?" + Objects.toString(ex.getRequestURI().getRawQuery(), ""));
            // Only requests carrying pagesize are re-signed. The page size is replaced and the old
            // sign removed. The first value of each remaining parameter is then sorted by name in
            // a TreeMap, and StoreServer.sign computes the new sign from them.
            if (pageSize != null && url.queryParameter("pagesize") != null) {
                url = url.newBuilder().setQueryParameter("pagesize", pageSize).removeAllQueryParameters("sign").build();
                TreeMap<String, String> signed = new TreeMap<>();
                for (String name : url.queryParameterNames()) signed.put(name, Objects.toString(url.queryParameterValues(name).get(0), ""));
                url = url.newBuilder().addQueryParameter("sign", StoreServer.sign(signed)).build();
            }
            // The answer is parsed as a JSON object and handed to edit with the path, for example
            // index or homeclassification. Whatever edit leaves is sent back with status 200, and
            // if edit throws, nothing is sent.
            JsonObject answer = JsonParser.parseString(client.newCall(new Request.Builder().url(url).build()).execute().body().string()).getAsJsonObject();
            edit.accept(path, answer);
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        relay.start();
        // From here on the app's requests go to the relay instead of the server.
        System.setProperty("store.api", "http://127.0.0.1:" + relay.getAddress().getPort() + "/");
    }

    /** A reload whose answer lacks a section hides it (absent or empty, a flash sale without items, no categories); a refused one empties the page. */
    @Test
    public void sectionsWithoutDataAreHiddenAndARefusedLoadShowsTheEmptyPage() throws Exception {
        // A one-element array lets the lambda see mode changes the test makes later.
        String[] mode = {"full"};
        relay(null, (path, answer) -> {
            if (mode[0].equals("refused")) {
                answer.addProperty("code", 500);
                answer.addProperty("message", "Home is closed");
            } else if (mode[0].equals("bare") && path.equals("index")) {
                JsonObject data = answer.getAsJsonObject("data");
                for (String key : new String[]{"slide_show", "navigation_adv", "special_lists", "special_adv"}) data.remove(key);
                for (String key : new String[]{"navigation_lists", "seckill_adv", "quality", "quality_adv", "groupbuy"}) data.add(key, new JsonArray());
                data.getAsJsonArray("seckill").get(0).getAsJsonObject().add("data", new JsonArray());
            } else if (mode[0].equals("bare") && path.equals("homeclassification")) {
                answer.add("data", new JsonArray());
            }
        });
        openHome(true);
        waitFor(() -> products() > 0);
        View[] sections = {home.mHomeBanner, home.mCommodityGrid, home.mNavigationBottomAdsIv, home.mSeckillLayout, home.mSeckillBottomAdsIv,
                home.mGridViewLayout, home.mAdsImageView, home.mQualityLifeLayout, home.mAdsImageView_two, home.mGroupBuyLayout, home.mRecommendLayout};

        // A reload with the bare answers must hide all eleven sections, the recommendation list
        // among them, since no categories come back.
        mode[0] = "bare";
        pullDown();
        waitFor(() -> home.mRecommendLayout.getVisibility() == View.GONE);
        for (View section : sections) assertEquals(View.GONE, section.getVisibility());

        // A refused answer carries code 500 and a message; the message shows as a toast and the
        // content is hidden.
        mode[0] = "refused";
        pullDown();
        waitFor(() -> home.mRefreshLayout.getVisibility() == View.GONE);
        assertEquals("Home is closed", toast());
    }

    /** Each home element opens what its link type names; the more links and the classify view open their pages; the footer goes back up. */
    @Test
    public void homeElementsOpenTheirLinks() throws Exception {
        openHome(true);
        waitFor(() -> products() > 0);
        ViewGroup bannerPages = (ViewGroup) home.mHomeBanner.getChildAt(0);
        ViewGroup seckillCard = (ViewGroup) home.mSeckillListLv.getChildAt(0);
        View qualityRow = home.mQualityLifeLv.getChildAt(0);
        ViewGroup qualityProducts = qualityRow.findViewById(R.id.id_model_home_fragment_quality_life_list_rv);
        List<String> seen = new ArrayList<>();
        // Seventeen elements are clicked in order, and the expected list below pairs with them one
        // to one. Searches are reported as "search:" plus text, the others as WebActivity URLs,
        // and the three more links come last.
        for (View element : new View[]{bannerPages.getChildAt(0), bannerPages.getChildAt(1), home.mCommodityGrid.getChildAt(0),
                home.mNavigationBottomAdsIv, seckillCard.findViewById(R.id.id_item_home_fragment_commodity_grid_ll), home.mSeckillBottomAdsIv,
                home.mAdsGridView.getChildAt(0), home.mAdsGridView.getChildAt(1), home.mAdsGridView.getChildAt(2), home.mAdsImageView,
                qualityRow.findViewById(R.id.id_item_home_fragment_quality_life_ads_iv),
                qualityProducts.getChildAt(0).findViewById(R.id.id_item_home_fragment_commodity_grid_ll), home.mAdsImageView_two,
                home.mGroupBuyLv.getChildAt(0), main.get().findViewById(R.id.id_model_fragment_home_seckill_more_tv),
                main.get().findViewById(R.id.id_model_fragment_home_quality_life_more_tv),
                main.get().findViewById(R.id.id_model_fragment_home_group_buy_more_tv)}) {
            seen.add(clickAndSee(element));
        }
        String h5 = "https://m.shop.example/";
        assertEquals(Arrays.asList("search:phone", h5 + "details?from=APP&goodId=1021", h5 + "subclassify?title=Phones&id=1",
                "search:cotton", h5 + "details?from=APP&goodId=1001", h5 + "details?from=APP&goodId=1015",
                h5 + "specialList?type=1&code=phones", "search:shoes", h5 + "subclassify?title=Home&id=2", h5 + "member",
                h5 + "specialList?type=1&code=quality-home", h5 + "details?from=APP&goodId=2001", "search:cream",
                h5 + "details?from=APP&goodId=4001", h5 + "secondesKill", h5 + "qualityLife", h5 + "collageGroupBuy"), seen);

        // The classify entry opens WebActivity, whose web view must have loaded the classify page.
        click(main.get().findViewById(R.id.id_fragment_home_classify_ll));
        WebActivity page = open(WebActivity.class);
        assertEquals(h5 + "classify", shadowOf((android.webkit.WebView) page.findViewById(R.id.id_activity_web_wv)).getLastLoadedUrl());

        // Scrolled 600 pixels down, the footer that leads back up shows.
        home.mHomeScrollView.scrollTo(0, 600);
        assertEquals(View.VISIBLE, home.mFooterLayout.getVisibility());
        click(home.mFooterLayout);
        for (int frame = 0; frame < 60; frame++) { // the frames that would draw the smooth scroll
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            home.mHomeScrollView.computeScroll();
        }
        // After about a second of frames, the view is back at the top and the footer is hidden
        // again.
        assertEquals(0, home.mHomeScrollView.getScrollY());
        assertEquals(View.GONE, home.mFooterLayout.getVisibility());
    }

    /**
     * The first category's products, then each next category's on load more, until none is left; a pull to
     * refresh shows the first category's first page alone and pages through again; a product opens its details.
     */
    @Test
    public void recommendedProductsRunThroughEveryCategory() {
        openHome(true);
        waitFor(() -> products() > 0);
        // Four category titles; the products of each are loaded in turn.
        assertEquals(4, home.mHomeRecommendTitleRv.getAdapter().getItemCount());
        for (int round = 0; round < 2; round++) {
            // The second round starts with a pull to refresh, which must reset the list to the
            // first category's 22 products and page through again.
            if (round == 1) pullDown();
            // The first category fills 22 products; each load more then adds the next category, 4,
            // 2 and 2 products, giving 26, 28 and 30.
            waitFor(() -> products() == 22);
            for (int expected : new int[]{26, 28, 30}) {
                assertTrue(home.mHomeRecommendRefreshLayout.autoLoadMore());
                waitFor(() -> products() == expected);
            }
            // After the last category a load more is still accepted but adds nothing; from then on
            // autoLoadMore returns false and the count stays 30.
            assertTrue(home.mHomeRecommendRefreshLayout.autoLoadMore());
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(home.mHomeRecommendRefreshLayout.autoLoadMore());
            assertEquals(30, products());
        }

        // a product that earns no commission shows no rebate
        assertEquals(View.VISIBLE, home.rv_recommend_subcontent.getChildAt(0).findViewById(R.id.tv_rebate_num).getVisibility());
        assertEquals(View.GONE, home.rv_recommend_subcontent.getChildAt(2).findViewById(R.id.tv_rebate_num).getVisibility());
        // The first product opens its details page.
        assertEquals("https://m.shop.example/details?from=APP&goodId=1001", clickAndSee(home.rv_recommend_subcontent.getChildAt(0)));
    }

    /** Answers that arrive after the home page has closed, good ones or failed ones, are dropped. */
    @Test
    public void answersAfterHomeHasClosedAreDropped() throws Exception {
        // The OkHttpClient the app uses is read from ApiClient's static client field, so the test
        // can wait for its calls to end.
        Field client = ApiClient.class.getDeclaredField("client");
        client.setAccessible(true);
        // Runs once with good answers and once with answers that fail.
        for (boolean fail : new boolean[]{false, true}) {
            CountDownLatch closed = new CountDownLatch(1);
            relay(null, (path, answer) -> {
                try {
                    // Each relayed answer is held until the activity has been destroyed, so every
                    // answer arrives after home has closed.
                    closed.await();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                // In the failing round the handler throws before answering, so the app's call
                // fails instead of getting data.
                if (fail) throw new IllegalStateException("the connection drops");
            });
            openHome(true);
            main.destroy();
            // Set to null so that closeMain does not destroy the activity a second time.
            main = null;
            closed.countDown();
            OkHttpClient sent = (OkHttpClient) client.get(null);
            // Waiting until the dispatcher has no running calls and then idling the main looper
            // lets every late callback run before the checks.
            waitFor(() -> sent.dispatcher().runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
            // the good answers reach no screen, and so fail on nothing: no error is shown
            if (!fail) assertNull(toast());
            // Stopped at the end of each round; the next round's relay call creates a fresh relay
            // and repoints store.api.
            relay.stop(0);
        }
    }

    /** A category longer than a page pages on first, and the next category starts again at its first page. */
    @Test
    public void aLongCategoryPagesOnBeforeTheNext() throws Exception {
        // With a page size of 10, the first category's 22 products come in pages of 10, 10 and 2,
        // so the counts go 10, 20 and 22. The next load more starts the next category at its first
        // page and adds its 4 products, giving 26.
        relay("10", (path, answer) -> { });
        openHome(true);
        waitFor(() -> products() == 10);
        for (int expected : new int[]{20, 22, 26}) {
            assertTrue(home.mHomeRecommendRefreshLayout.autoLoadMore());
            waitFor(() -> products() == expected);
        }
    }

    private static List<View> windows() {
        // Every view the window manager holds, popups included.
        return ((ShadowWindowManagerImpl) Shadow.extract(ApplicationProvider.getApplicationContext().getSystemService(android.content.Context.WINDOW_SERVICE))).getViews();
    }

    /** The newcomer coupon popup's "view coupon" text, while the popup shows. */
    private static TextView couponButton() {
        for (View window : windows()) {
            TextView button = window.findViewById(R.id.tv_view_my_coupon);
            // A popup that is attached but not shown does not count.
            if (button != null && window.isShown()) return button;
        }
        return null;
    }

    /** A new user sees the newcomer coupons once on home; logged out "get it now" leads to the login screen. */
    @Test
    public void newcomerCouponPopupShowsOnceAndLeadsToLogin() {
        openHome(false);
        waitFor(() -> couponButton() != null);
        TextView button = couponButton();
        assertEquals(string(R.string.app_get_it_right_now), button.getText().toString());
        click(button);
        // A second of main-looper time lets the popup's dismissal finish before the test checks
        // that it is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(couponButton());
        // Logged out, the button leads to the login screen.
        assertEquals(LoginRegisteredActivity.class.getName(),
                shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity().getComponent().getClassName());

        main.destroy();
        // The second MainActivity is built without openHome, so the coupon preference stays as the
        // first visit left it and the popup must not show again.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        home = (HomeFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.id_activity_main_content_fl);
        waitFor(() -> products() > 0);
        assertNull(couponButton());
    }

    /** Logged in, the popup offers the user's coupons and only closes. */
    @Test
    public void newcomerCouponPopupOnlyClosesWhenLoggedIn() throws Exception {
        // An e-mail account is registered through the API. Its token, at data[0].token of the
        // answer, is saved so that the app sees a logged-in user.
        String answer = ApiClient.create(MainApi.class).register("", "new@shop.test", 1, "secret12", "", "app_reg").execute().body();
        prefs("UserDataInfoDb").put("token", JsonParser.parseString(answer).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("token").getAsString());
        openHome(false);
        waitFor(() -> couponButton() != null);
        // Logged in, the button offers the user's coupons instead of the get-it-now text.
        assertEquals(string(R.string.app_home_coupon_list_view_my_coupon), couponButton().getText().toString());
        click(couponButton());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(couponButton());
        // Closing the popup starts no screen.
        assertNull(opened());
    }
}
