/*
 * Drives the search flow through the real screens under Robolectric. A word typed on the search
 * screen opens the result screen, and its product list is read back by binding every adapter
 * position into a fresh view holder. The first test covers paging and refresh through
 * SmartRefreshLayout, then the sort tabs, the grid and list toggle, opening details and the
 * back-to-top button, polling with waitFor for asynchronous answers. The fields screen and rv are
 * set by search and used by every row helper, so search must run before them. The other tests
 * round-trip a page through a Parcel and check the empty state.
 */
package com.quabenia.astore.ui.search.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.quabenia.astore.R;
import com.quabenia.astore.bean.SearchResultListModel;
import com.quabenia.astore.http.ApiClient;
import com.quabenia.astore.http.api.UserApi;
import com.quabenia.astore.StoreTestBase;
import com.quabenia.astore.ui.h5.WebActivity;
import com.quabenia.astore.ui.search.adapter.SearchResultListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Search results over two pages, sorted, in grid or list, refreshed, opened. */
public class SearchResultActivityTest extends StoreTestBase {

    private SearchResultActivity screen;
    private RecyclerView rv;

    /**
     * Runs every task queued on the main looper, so posted UI work and callbacks delivered to the
     * main thread finish before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Searches from the search screen, as a user does. */
    private void search(String word) {
        // The search screen is fully set up so the click below runs its real handler; idling
        // afterwards lets the start of the result screen be recorded before open fetches it.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((TextView) search.findViewById(R.id.id_activity_search_search_et)).setText(word);
        search.findViewById(R.id.id_activity_search_search_tv).performClick();
        idle();
        screen = open(SearchResultActivity.class);
        rv = screen.findViewById(R.id.id_activity_search_result_commodity_rv);
    }

    /** The product rows as shown: each one's title, bound as the list draws it. */
    private List<View> rows() {
        List<View> rows = new ArrayList<>();
        // Rows are built from the adapter rather than read from the RecyclerView's children, so
        // the count covers every item, not only those laid out on screen.
        RecyclerView.Adapter adapter = rv.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // Items whose view has no title view are left out, so counts such as 20 and 23 cover
            // product rows only.
            if (holder.itemView.findViewById(titleId()) != null) rows.add(holder.itemView);
        }
        return rows;
    }

    /**
     * The title id depends on the adapter in use, so the row helpers keep working after the grid
     * and list toggle swaps adapters.
     */
    private int titleId() {
        return rv.getAdapter() instanceof SearchResultListAdapter
                ? R.id.id_item_search_result_list_commodity_name_tv : R.id.id_search_result_grid_commodity_name_tv;
    }

    /**
     * The position counts product rows only, and each call binds every row again.
     */
    private String title(int position) {
        return ((TextView) rows().get(position).findViewById(titleId())).getText().toString();
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /**
     * Requiring a full page of 20 rows with the expected first title tells a fresh page-1 answer
     * apart from the previous order still on screen.
     */
    private void waitForFirst(String title) {
        waitFor(() -> rows().size() == 20 && title.equals(title(0)));
    }

    @Test
    public void pagesSortsSwitchesAndOpensAProduct() {
        search("phone");
        assertEquals("phone", ((TextView) screen.findViewById(R.id.id_activity_search_result_search_text_tv)).getText().toString());
        waitForFirst("Smartphone X1");
        SmartRefreshLayout refresh = screen.findViewById(R.id.id_activity_search_result_smart_refresh_layout);

        // Load more asks for page 2 (next_page 1), then stops: the server said there is no page 3.
        assertTrue(refresh.autoLoadMore());
        // Page 2 adds three products: 20 + 3 = 23, and position 20 is the first row of page 2.
        waitFor(() -> rows().size() == 23);
        assertEquals("Wireless Earbuds", title(20));
        assertTrue(refresh.autoLoadMore());
        // Half a second of idling gives a second load a chance to add rows; the count staying at
        // 23 shows it added none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(23, rows().size());

        // Pull to refresh starts again at page 1; once its answer ends the refresh, more loads again.
        assertTrue(refresh.autoRefresh());
        // The refresh replaces the list with page 1, so the count drops back to 20.
        waitFor(() -> rows().size() == 20);
        // Load more is retried until it is accepted, which happens only after the refresh has
        // ended.
        waitFor(refresh::autoLoadMore);
        waitFor(() -> rows().size() == 23);
        assertTrue(refresh.autoLoadMore());
        idle();

        // Each sort tab asks again from page 1 in its order, and pages on to its end; price alternates up and down.
        click(R.id.id_activity_search_result_sales_num_tv);
        waitForFirst("Phone Screen Protector");
        waitFor(refresh::autoLoadMore);
        waitFor(() -> rows().size() == 23);
        click(R.id.id_activity_search_result_commodity_new_tv);
        waitForFirst("Smartphone X1 Pro");
        // The price tab is tapped twice: the two taps give opposite orders, with "Phone Ring Grip"
        // first after one tap and "Smartphone X1 Pro" first after the other.
        click(R.id.id_activity_search_result_price_ll);
        waitForFirst("Phone Ring Grip");
        click(R.id.id_activity_search_result_price_ll);
        waitForFirst("Smartphone X1 Pro");
        assertEquals("Smartphone X1", title(1));
        click(R.id.id_activity_search_result_comprehensive_tv);
        waitForFirst("Smartphone X1");
        waitFor(refresh::autoLoadMore);
        waitFor(() -> rows().size() == 23);

        // The list mode shows the same products in one column; both modes open the details page.
        click(R.id.id_activity_search_result_classify_iv);
        assertTrue(rv.getAdapter() instanceof SearchResultListAdapter);
        assertEquals(1, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(23, rows().size());
        // In list mode row 1 opens goodId 1002; after switching back, grid row 0 opens goodId
        // 1001.
        rows().get(1).performClick();
        assertEquals("https://m.shop.example/details?from=APP&goodId=1002", open(WebActivity.class).getIntent().getStringExtra(WebActivity.URL_EXTRA));
        click(R.id.id_activity_search_result_classify_iv);
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        rows().get(0).performClick();
        assertEquals("https://m.shop.example/details?from=APP&goodId=1001", open(WebActivity.class).getIntent().getStringExtra(WebActivity.URL_EXTRA));

        // Scrolled down, the back-to-top button shows and brings the first row back.
        View toTop = screen.findViewById(R.id.id_activity_search_result_footer_fl);
        // Scrolling 2000 pixels moves past the first rows, and idling lets the scroll listener
        // update the button's visibility.
        rv.scrollBy(0, 2000);
        idle();
        assertEquals(View.VISIBLE, toTop.getVisibility());
        toTop.performClick();
        // 100 ms of idling gives the scroll back to the top time to run before the first visible
        // position is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, ((GridLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition());
    }

    /** A page of results passed on in a parcel keeps its products. */
    @Test
    public void aParceledPageKeepsItsProducts() throws Exception {
        // Page 1 is fetched straight through the API client, bypassing the UI; only the data field
        // of the reply is parsed into the model.
        String body = ApiClient.create(UserApi.class).searchProducts("phone", "", 1, 20).execute().body();
        SearchResultListModel page = GsonUtils.fromJson(new JSONObject(body).getString("data"), SearchResultListModel.class);
        Parcel parcel = Parcel.obtain();
        page.writeToParcel(parcel, 0);
        // The parcel is rewound after writing; without this, the creator would start reading after
        // the written data.
        parcel.setDataPosition(0);
        SearchResultListModel read = SearchResultListModel.CREATOR.createFromParcel(parcel);
        assertEquals(20, read.getList().size());
        assertEquals("Smartphone X1", read.getList().get(0).getTitle());
        assertEquals(page.getNext_page(), read.getNext_page());
    }

    @Test
    public void aWordWithNoHitShowsTheEmptyState() {
        search("zzzz");
        View content = screen.findViewById(R.id.id_activity_search_result_smart_refresh_layout);
        // With no hits, the refresh layout holding the list goes GONE and no product rows are
        // bound.
        waitFor(() -> content.getVisibility() == View.GONE);
        assertEquals(0, rows().size());
    }
}
