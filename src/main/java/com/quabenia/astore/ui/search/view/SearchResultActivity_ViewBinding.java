/*
 * Binds SearchResultActivity to its layout. The constructor finds each view by id under the source
 * view, stores it in the activity's public fields and attaches click listeners that forward to the
 * matching activity methods. The views that get listeners are also kept here so unbind can detach
 * them. unbind is meant to run once after construction: it nulls the activity's view fields and
 * the kept views, and a second call throws.
 */
package com.quabenia.astore.ui.search.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenia.astore.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import multiplestatusview.MultipleStatusView;

public class SearchResultActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound; unbind sets it to null, and that is how a repeated unbind is detected.
     */
    private SearchResultActivity target;

    /**
     * These views carry click listeners and are kept only so unbind can remove those listeners.
     */
    private View classifyView;
    private View commodityNewView;
    private View comprehensiveView;
    private View footerView;
    private View salesNumView;
    private View priceView;
    private View backView;
    private View searchView;
    private View searchDeleteView;

    public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds and casts in one step; the quoted description names the
        // field in the error raised when the id is missing or the type does not match.
        target.mSearchResultLayout = Utils.findRequiredViewAsType(source, R.id.id_activity_search_result_ll, "field 'mSearchResultLayout'", LinearLayout.class);
        target.mSearchTextLayout = Utils.findRequiredViewAsType(source, R.id.id_activity_search_result_search_text_ll, "field 'mSearchTextLayout'", LinearLayout.class);
        View view;
        // A view that is both a field and a click target is found once, then cast into the field
        // and also stored in comprehensiveView, so both refer to the same object.
        view = Utils.findRequiredView(source, R.id.id_activity_search_result_comprehensive_tv, "field 'mSearchResultComprensiveTv' and method 'onSearchResultComprehensiveClick'");
        target.mSearchResultComprensiveTv = Utils.castView(view, R.id.id_activity_search_result_comprehensive_tv, "field 'mSearchResultComprensiveTv'", TextView.class);
        comprehensiveView = view;
        // DebouncingOnClickListener drops further clicks until the first one has been handled on
        // the main thread, so a double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchResultComprehensiveClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_activity_search_result_sales_num_tv, "field 'mSearchResultSalesTv' and method 'onSearchResultSalesNumClick'");
        target.mSearchResultSalesTv = Utils.castView(view, R.id.id_activity_search_result_sales_num_tv, "field 'mSearchResultSalesTv'", TextView.class);
        salesNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchResultSalesNumClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_activity_search_result_commodity_new_tv, "field 'mSearchResultCommodityNewTv' and method 'onSearchResultCommodityNewClick'");
        target.mSearchResultCommodityNewTv = Utils.castView(view, R.id.id_activity_search_result_commodity_new_tv, "field 'mSearchResultCommodityNewTv'", TextView.class);
        commodityNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchResultCommodityNewClick();
            }
        });
        // The price text is bound only as a field; price clicks come from the separate price_ll
        // view bound further down.
        target.mSearchResultPriceTv = Utils.findRequiredViewAsType(source, R.id.id_activity_search_result_price_tv, "field 'mSearchResultPriceTv'", TextView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_activity_search_result_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mSearchResultRv = Utils.findRequiredViewAsType(source, R.id.id_activity_search_result_commodity_rv, "field 'mSearchResultRv'", RecyclerView.class);
        // The back-to-top layout is both the mFooterTopLayout field and the click target for
        // onSearchResultToTopClick.
        view = Utils.findRequiredView(source, R.id.id_activity_search_result_footer_fl, "field 'mFooterTopLayout' and method 'onSearchResultToTopClick'");
        target.mFooterTopLayout = Utils.castView(view, R.id.id_activity_search_result_footer_fl, "field 'mFooterTopLayout'", FrameLayout.class);
        footerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchResultToTopClick();
            }
        });
        target.mSearchTextTv = Utils.findRequiredViewAsType(source, R.id.id_activity_search_result_search_text_tv, "field 'mSearchTextTv'", TextView.class);
        target.mPriceTagIv = Utils.findRequiredViewAsType(source, R.id.id_activity_search_result_price_tag_iv, "field 'mPriceTagIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.id_activity_search_result_classify_iv, "field 'mSearchResultClissifyIv' and method 'onSearchResultClassityClick'");
        target.mSearchResultClissifyIv = Utils.castView(view, R.id.id_activity_search_result_classify_iv, "field 'mSearchResultClissifyIv'", ImageView.class);
        classifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchResultClassityClick();
            }
        });
        target.mSearchResultStatus = Utils.findRequiredViewAsType(source, R.id.id_activity_search_result_status, "field 'mSearchResultStatus'", MultipleStatusView.class);
        // The back, price, search and delete views have no field in the activity; they are kept
        // here only for their listeners.
        view = Utils.findRequiredView(source, R.id.id_activity_search_result_back_iv, "method 'onSearchResultBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchResultBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_activity_search_result_price_ll, "method 'onSearchResultPriceClick'");
        priceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchResultPriceClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_activity_search_result_search_fl, "method 'onSearchResultSearchEditClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchResultSearchEditClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_activity_search_result_search_text_delete_tv, "method 'onSearchResultSearchDeleteClick'");
        searchDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchResultSearchDeleteClick();
            }
        });
    }

    @Override
    public void unbind() {
        SearchResultActivity target = this.target;
        // A null target means unbind has already run, so the call fails instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so any later call hits the check above.
        this.target = null;
        // Nulls every view field the constructor set, so the activity no longer holds the views of
        // its layout.
        target.mSearchResultLayout = null;
        target.mSearchTextLayout = null;
        target.mSearchResultComprensiveTv = null;
        target.mSearchResultSalesTv = null;
        target.mSearchResultCommodityNewTv = null;
        target.mSearchResultPriceTv = null;
        target.mSmartRefreshLayout = null;
        target.mSearchResultRv = null;
        target.mFooterTopLayout = null;
        target.mSearchTextTv = null;
        target.mPriceTagIv = null;
        target.mSearchResultClissifyIv = null;
        target.mSearchResultStatus = null;

        // Each kept view has its listener removed before the reference is dropped; all nine views
        // given listeners in the constructor are handled here.
        comprehensiveView.setOnClickListener(null);
        comprehensiveView = null;
        salesNumView.setOnClickListener(null);
        salesNumView = null;
        commodityNewView.setOnClickListener(null);
        commodityNewView = null;
        footerView.setOnClickListener(null);
        footerView = null;
        classifyView.setOnClickListener(null);
        classifyView = null;
        backView.setOnClickListener(null);
        backView = null;
        priceView.setOnClickListener(null);
        priceView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        searchDeleteView.setOnClickListener(null);
        searchDeleteView = null;
    }
}
