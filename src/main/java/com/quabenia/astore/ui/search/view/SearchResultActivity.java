/*
 * Shows keyword search results for goods, fetched page by page through SearchResultPresenter and
 * drawn either as a two-column grid or a one-column list. initViews reads the keyword from the
 * intent, sets up both adapters and the refresh layout, and sends the first request. After that,
 * each sort tab, pull-to-refresh and load-more calls search with the shared keyword, sortType,
 * pageIndex and pageSize fields. When data arrives the presenter calls showSearchResult, which
 * replaces or appends depending on pageIndex and moves pageIndex on when another page exists. Both
 * adapters always get the same pages, so switching layouts needs no new request.
 */
package com.quabenia.astore.ui.search.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.quabenia.astore.R;
import com.quabenia.astore.base.BaseActivity;
import com.quabenia.astore.base.BaseContract;
import com.quabenia.astore.bean.SearchResultModel;
import com.quabenia.astore.event.CloseSearchEvent;
import com.quabenia.astore.event.ExitSearchEvent;
import com.quabenia.astore.event.FinishSearchEvent;
import com.quabenia.astore.event.LeaveSearchEvent;
import com.quabenia.astore.event.QuitSearchEvent;
import com.quabenia.astore.ui.h5.WebActivity;
import com.quabenia.astore.ui.search.adapter.SearchResultAdapter;
import com.quabenia.astore.ui.search.adapter.SearchResultListAdapter;
import com.quabenia.astore.ui.search.contract.SearchKeyWordContract;
import com.quabenia.astore.ui.search.presenter.SearchResultPresenter;
import com.quabenia.astore.view.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import multiplestatusview.MultipleStatusView;

/**
 * Serves as the presenter's view callback, as the item click listener for both adapters, and as
 * SmartRefreshLayout's refresh and load-more listener.
 */
public class SearchResultActivity extends BaseActivity implements SearchKeyWordContract.SearchKeyWordPresenter,
    SearchResultAdapter.OnSearchResultItemClickListener, SearchResultListAdapter.OnSearchResultListItemClickListener,
    OnRefreshLoadMoreListener {

    @BindView(R.id.id_activity_search_result_ll)
    public LinearLayout mSearchResultLayout;

    @BindView(R.id.id_activity_search_result_search_text_ll)
    public LinearLayout mSearchTextLayout;

    @BindView(R.id.id_activity_search_result_comprehensive_tv)
    public TextView mSearchResultComprensiveTv;

    @BindView(R.id.id_activity_search_result_sales_num_tv)
    public TextView mSearchResultSalesTv;

    @BindView(R.id.id_activity_search_result_commodity_new_tv)
    public TextView mSearchResultCommodityNewTv;

    @BindView(R.id.id_activity_search_result_price_tv)
    public TextView mSearchResultPriceTv;

    @BindView(R.id.id_activity_search_result_smart_refresh_layout)
    public SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.id_activity_search_result_commodity_rv)
    public RecyclerView mSearchResultRv;

    @BindView(R.id.id_activity_search_result_footer_fl)
    public FrameLayout mFooterTopLayout;

    @BindView(R.id.id_activity_search_result_search_text_tv)
    public TextView mSearchTextTv;

    @BindView(R.id.id_activity_search_result_price_tag_iv)
    public ImageView mPriceTagIv;

    @BindView(R.id.id_activity_search_result_classify_iv)
    public ImageView mSearchResultClissifyIv;

    @BindView(R.id.id_activity_search_result_status)
    public MultipleStatusView mSearchResultStatus;

    /**
     * Holds the four sort tab labels filled in initViews; updateSortTabColor walks this list so
     * that exactly one tab is highlighted.
     */
    private List<TextView> sortTabs = new ArrayList<>();

    /**
     * 搜索后的跳转到另一个界面中的传递值。
     */
    public static String SEARCH_TEXT_KEY = "search_text";

    /**
     * Added once in initViews and never removed, so it stays attached when the RecyclerView
     * switches to the one-column manager.
     */
    private GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, 10, false);

    /**
     * 设置RecyclerView的LayoutManager，列表展示。
     */
    private GridLayoutManager listLayoutManager = new GridLayoutManager(this, 1);

    /**
     * 设置RecyclerView的LayoutManager，网格展示。
     */
    private GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);

    /**
     * 网格展示的适配器。
     */
    private SearchResultAdapter resultAdapter;

    /**
     * 列表展示的适配器。
     */
    private SearchResultListAdapter resultListAdapter;

    /**
     * 分类数据的展示模式。
     */
    private boolean isListMode = false;

    /**
     * 价格按照升序或者降序排列。
     */
    private boolean isPriceAscending = true;

    /**
     * RecyclerView的底部是否有更多的数据。
     */
    private boolean hasNextPage;

    /**
     * 商品搜索的关键字。
     */
    private String keyword;

    /**
     * 每页的数据大小。
     */
    private int pageSize = 20;

    /**
     * 当前的页数。
     */
    private int pageIndex = 1;

    /**
     * 排序方式。
     */
    private String sortType = "";


    /**
     * Returns the SearchResultPresenter from createPresenter; every cast of presenter in this
     * class relies on that type.
     */
    protected BaseContract.Presenter newPresenter() {
        return createPresenter();
    }

    protected SearchResultPresenter createPresenter() {
        return new SearchResultPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void onShowEmpty() {
        super.onShowEmpty();
        // Switches the status view to its empty state, the same call showSearchResult makes for an
        // empty page.
        mSearchResultStatus.showEmpty(7);
    }

    @Override
    public void onShowError() {
        super.onShowError();
        // Stops both the refresh and the load-more indicators so a failed request does not leave
        // either one running.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Pushes the root layout down by the status bar height so the content is not drawn under
        // the bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mSearchResultLayout);
    }

    @Override
    protected void initViews() {

        // Stays null if the intent has no extra; the value is passed to every search call as it
        // is.
        keyword = getIntent().getStringExtra(SEARCH_TEXT_KEY);
        mSearchTextTv.setText(keyword);

        // The order here does not matter, because updateSortTabColor finds the selected tab by
        // reference.
        sortTabs.add(mSearchResultComprensiveTv);//综合
        sortTabs.add(mSearchResultSalesTv);//销量
        sortTabs.add(mSearchResultCommodityNewTv);//新品
        sortTabs.add(mSearchResultPriceTv);//价格

        // 1.设置RecyclerView的LayoutManager和适配器。
        mSearchResultRv.setLayoutManager(gridLayoutManager);
        mSearchResultRv.addItemDecoration(itemDecoration);
        resultAdapter = new SearchResultAdapter(this);
        resultAdapter.setOnSearchResultItemClickListener(this);
        mSearchResultRv.setAdapter(resultAdapter);

        // 2.设置另外一个RecyclerView的适配器。
        resultListAdapter = new SearchResultListAdapter(this);
        // The list adapter is not attached yet; the layout toggle swaps it in later, and
        // showSearchResult keeps it filled in the meantime.
        resultListAdapter.setOnSearchResultListItemClickListener(this);

        // 3. 设置SmartRefreshLayout
        mSmartRefreshLayout.setEnableLoadMore(true);
        // This activity handles both pull-to-refresh and load-more through onRefresh and
        // onLoadMore.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

        // 4.第一次请求网络数据。
        ((SearchResultPresenter) presenter).search(keyword, sortType, pageIndex, pageSize);

        // 5.设置RecyclerView的滚动监听，控制回到顶部按钮的显示。
        mSearchResultRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll event: the back-to-top button shows once the estimated
                // offset is over 30 pixels and hides again at 30 or less.
                int locationH = getScrolledHeight();
                if (locationH > 30) {
                    mFooterTopLayout.setVisibility(View.VISIBLE);
                } else {
                    mFooterTopLayout.setVisibility(View.GONE);
                }
            }
        });

        // 6.给RecyclerView中添加底部无数据布局
        View footerView = getLayoutInflater().inflate(R.layout.item_footer_no_data, null);
        // Inflated without a parent, so the layout params are set by hand to fill the width and
        // wrap the height.
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only the grid adapter gets this footer.
        resultAdapter.addFooterView(footerView);
    }

    @OnClick(R.id.id_activity_search_result_back_iv)
    public void onSearchResultBackClick() {
        finish();
    }

    @OnClick(R.id.id_activity_search_result_classify_iv)
    public void onSearchResultClassityClick() {
        // Switches to list mode with the list icon, a grey background, the one-column manager and
        // the list adapter; the else branch restores the grid icon, a white background, the
        // two-column manager and the grid adapter.
        if (!isListMode) {//为网格展示。
            mSearchResultClissifyIv.setImageDrawable(ContextCompat.
                getDrawable(getApplicationContext(), R.mipmap.icon_search_result_change_sort_list));
            mSearchResultRv.setBackgroundColor(getResources().getColor(R.color.colorf4f4f4));
            mSearchResultRv.setLayoutManager(listLayoutManager);
            mSearchResultRv.setAdapter(resultListAdapter);
            isListMode = true;
        } else {
            mSearchResultClissifyIv.setImageDrawable(ContextCompat.
                getDrawable(getApplicationContext(), R.mipmap.icon_search_result_change_sort_grid));
            mSearchResultRv.setBackgroundColor(getResources().getColor(R.color.colorffffff));
            mSearchResultRv.setLayoutManager(gridLayoutManager);
            mSearchResultRv.setAdapter(resultAdapter);
            isListMode = false;
        }
    }

    @OnClick(R.id.id_activity_search_result_comprehensive_tv)
    public void onSearchResultComprehensiveClick() {
        // This tab sends an empty sortType and greys the price arrow, because the price tab loses
        // its selection.
        sortType = "";
        // pageIndex goes back to 1 before the request, because showSearchResult() reads it when the
        // result comes in to choose between replacing and appending.
        pageIndex = 1;
        ((SearchResultPresenter) presenter).search(keyword, sortType, pageIndex, pageSize);
        updateSortTabColor(mSearchResultComprensiveTv);
        mPriceTagIv.setImageDrawable(ContextCompat.
            getDrawable(getApplicationContext(), R.mipmap.icon_price_sort_grey));
    }

    @OnClick(R.id.id_activity_search_result_sales_num_tv)
    public void onSearchResultSalesNumClick() {
        // Works like the comprehensive tab but sends sort code "2"; the new-goods tab below sends
        // "4".
        sortType = "2";
        pageIndex = 1;
        ((SearchResultPresenter) presenter).search(keyword, sortType, pageIndex, pageSize);
        updateSortTabColor(mSearchResultSalesTv);
        mPriceTagIv.setImageDrawable(ContextCompat.
            getDrawable(getApplicationContext(), R.mipmap.icon_price_sort_grey));
    }

    @OnClick(R.id.id_activity_search_result_commodity_new_tv)
    public void onSearchResultCommodityNewClick() {
        sortType = "4";
        pageIndex = 1;
        ((SearchResultPresenter) presenter).search(keyword, sortType, pageIndex, pageSize);
        updateSortTabColor(mSearchResultCommodityNewTv);
        mPriceTagIv.setImageDrawable(ContextCompat.
            getDrawable(getApplicationContext(), R.mipmap.icon_price_sort_grey));
    }

    @OnClick(R.id.id_activity_search_result_price_ll)
    public void onSearchResultPriceClick() {
        // Each tap flips the direction: one tap sends "6" with the ascend icon, the next sends "5"
        // with the descend icon. Other tabs never reset isPriceAscending, so coming back to price
        // carries on the same alternation.
        if (isPriceAscending) {
            sortType = "6";
            pageIndex = 1;
            ((SearchResultPresenter) presenter).search(keyword, sortType, pageIndex, pageSize);
            mPriceTagIv.setImageDrawable(ContextCompat.
                getDrawable(getApplicationContext(), R.mipmap.icon_price_ascend));
            isPriceAscending = false;
        } else {
            sortType = "5";
            pageIndex = 1;
            ((SearchResultPresenter) presenter).search(keyword, sortType, pageIndex, pageSize);
            mPriceTagIv.setImageDrawable(ContextCompat.
                getDrawable(getApplicationContext(), R.mipmap.icon_price_descend));
            isPriceAscending = true;
        }
        updateSortTabColor(mSearchResultPriceTv);
    }


    @OnClick(R.id.id_activity_search_result_footer_fl)
    public void onSearchResultToTopClick() {
        mSearchResultRv.scrollToPosition(0);
    }

    @OnClick(R.id.id_activity_search_result_search_fl)
    public void onSearchResultSearchEditClick() {
        // The search box and its delete button both just close this screen.
        finish();
    }

    @OnClick(R.id.id_activity_search_result_search_text_delete_tv)
    public void onSearchResultSearchDeleteClick() {
        finish();
    }

    /**
     * Gives the passed tab the highlight colour and all other tabs the grey colour, comparing by
     * reference.
     */
    private void updateSortTabColor(TextView tab) {
        for (TextView tv : sortTabs) {
            if (tv == tab) {
                tv.setTextColor(getResources().getColor(R.color.colorb4282d));
            } else {
                tv.setTextColor(getResources().getColor(R.color.color666666));
            }
        }
    }

    /**
     * 获取滚动的高度。
     */
    private int getScrolledHeight() {
        // The cast works in both modes because GridLayoutManager extends LinearLayoutManager.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mSearchResultRv.getLayoutManager();
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        View itemView = linearLayoutManager.findViewByPosition(position);
        // An empty list shows no item (position -1): nothing is scrolled.
        if (itemView == null) {
            return 0;
        }
        // Estimates the offset as the first visible position times that item's height, minus its
        // top, which is negative when the item is partly scrolled off. For example, position 3,
        // height 200 and top -50 give 650.
        return (position * itemView.getHeight()) - itemView.getTop();
    }

    @Override
    public void onItemClick(String goodId) {
        // Adds the goods id to the detail page address and opens it in WebActivity;
        // onGoodsItemClick does the same for clicks in list mode.
        String url = "https://m.shop.example/details?from=APP&goodId=" + goodId;
        WebActivity.openUrl(url);
    }

    @Override
    public void showSearchResult() {
        // 获取数据。
        List<SearchResultModel> resultModelList = ((SearchResultPresenter) presenter).getSearchResult().getList();
        // A null or empty page shows the empty state and returns before pageIndex or hasNextPage
        // change, so a later load-more asks for the same page again.
        if (resultModelList == null || resultModelList.size() == 0) {
            mSearchResultStatus.showEmpty(7);
            return;
        } else {
            mSearchResultStatus.showContent();
        }

        // 添加数据。
        if (pageIndex == 1) {
            // Page 1 replaces the data in both adapters and later pages append to both, which
            // keeps the grid and the list in step.
            resultAdapter.setNewData(resultModelList);
            resultListAdapter.setNewData(resultModelList);
            // A new order or a refresh starts the pages again, so more may be loaded after it.
            mSmartRefreshLayout.setNoMoreData(false);
        } else {
            resultAdapter.addData(resultModelList);
            resultListAdapter.addData(resultModelList);
        }

        // A next_page of 1 sets hasNextPage and moves pageIndex on: after page 1 arrives with
        // next_page 1, the next load-more asks for page 2. Any other value ends loading on both
        // adapters.
        if (((SearchResultPresenter) presenter).getSearchResult().getNext_page() == 1) {
            hasNextPage = true;
            pageIndex++;
        } else {
            hasNextPage = false;
            resultAdapter.loadMoreEnd();
            resultListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onGoodsItemClick(String goodId) {
        String url = "https://m.shop.example/details?from=APP&goodId=" + goodId;
        WebActivity.openUrl(url);
    }

    /**
     * 收到这些事件时关闭当前界面
     */
    @Override
    public void onMessageEvent(Object object) {
        super.onMessageEvent(object);
        // Any of these five event types closes the screen; every other event goes only to the base
        // handler.
        if (object instanceof CloseSearchEvent || object instanceof LeaveSearchEvent ||
            object instanceof ExitSearchEvent || object instanceof QuitSearchEvent || object instanceof FinishSearchEvent) {
            finish();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // A request goes out only while hasNextPage is true, using the page index left by the last
        // showSearchResult().
        if (hasNextPage) {
            ((SearchResultPresenter) presenter).search(keyword, sortType, pageIndex, pageSize);
        } else {
            // With no further page, the footer switches to its no-more-data state and no request
            // is sent.
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts from page 1 with the current keyword and sort, so showSearchResult
        // replaces the lists instead of appending.
        pageIndex = 1;
        ((SearchResultPresenter) presenter).search(keyword, sortType, pageIndex, pageSize);
    }
}
