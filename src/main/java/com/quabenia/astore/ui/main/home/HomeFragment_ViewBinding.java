/*
 * The constructor looks up each view by id in source and assigns it to the fragment. For each
 * click target it also keeps the view in a field of its own and attaches a debounced listener that
 * calls the matching handler on the captured fragment. Six views are both fields and click
 * targets, fetched once and cast; four are click targets only. unbind reverses this: it nulls the
 * fragment's fields, then strips every listener, and a second call throws, so each binding serves
 * one bind and one unbind.
 */
package com.quabenia.astore.ui.main.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenia.astore.R;
import com.quabenia.astore.view.MyGridView;
import com.quabenia.astore.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import multiplestatusview.MultipleStatusView;

/**
 * Binds one HomeFragment to its layout: fills its @BindView fields and routes the clicks of its
 * @OnClick views to the fragment's handler methods.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here marks a binding that is already
     * cleared.
     */
    private HomeFragment target;
    /**
     * These ten fields hold the click-target views so unbind can still reach them to remove their
     * listeners, even after the fragment's own fields have been nulled.
     */
    private View homeSearchView;
    private View homeClassifityView;
    private View footerSlipView;
    private View seckillBottonAdsView;
    private View seckillMoreView;
    private View navBottonAdsView;
    private View specialBottonAdsView;
    private View qualityBottomAdsView;
    private View qualityLifeMoreView;
    private View groupBuyMoreView;

    /**
     * Lookups run in this order. A missing or wrongly typed view throws at that point, and the
     * fields assigned before it stay set.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Holds the current click target between its lookup, its cast and its listener; it is
        // reassigned for each of the ten.
        View view;
        // Each field lookup fails with an error naming the quoted field when the id is absent from
        // source or the view is not of the given class.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_model_fragment_home_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mHomeBanner = Utils.findRequiredViewAsType(source, R.id.id_model_fragment_home_banner, "field 'mHomeBanner'", Banner.class);
        target.mCommodityGrid = Utils.findRequiredViewAsType(source, R.id.id_model_fragment_home_commodity_gridview, "field 'mCommodityGrid'", MyGridView.class);
        target.mSeckillListLv = Utils.findRequiredViewAsType(source, R.id.id_model_fragment_home_seckill_list_lv, "field 'mSeckillListLv'", RecyclerView.class);
        target.mSeckillHourTv = Utils.findRequiredViewAsType(source, R.id.id_model_fragment_home_seckill_hour_tv, "field 'mSeckillHourTv'", TextView.class);
        target.mSeckillMinsTv = Utils.findRequiredViewAsType(source, R.id.id_model_fragment_home_seckill_mins_tv, "field 'mSeckillMinsTv'", TextView.class);
        target.mSeckillSecTv = Utils.findRequiredViewAsType(source, R.id.id_model_fragment_home_seckill_sec_tv, "field 'mSeckillSecTv'", TextView.class);
        // findRequiredView fetches the view once for both its roles. castView then checks its type
        // for the field, and the same object gets the listener.
        view = Utils.findRequiredView(source, R.id.id_model_fragment_home_commodity_ads_iv, "field 'mAdsImageView' and method 'onSpecialBottonAdsClick'");
        target.mAdsImageView = Utils.castView(view, R.id.id_model_fragment_home_commodity_ads_iv, "field 'mAdsImageView'", ImageView.class);
        specialBottonAdsView = view;
        // The listener calls through the captured final target, not this.target, so nulling the
        // field in unbind would not stop it; unbind removes it explicitly instead.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The first ads image routes to onSpecialBottonAdsClick, not to a handler named
                // after its field.
                target.onSpecialBottonAdsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_model_fragment_home_commodity_ads2_iv, "field 'mAdsImageView_two' and method 'onQualityBottomAdsClick'");
        target.mAdsImageView_two = Utils.castView(view, R.id.id_model_fragment_home_commodity_ads2_iv, "field 'mAdsImageView_two'", ImageView.class);
        qualityBottomAdsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The second ads image routes to onQualityBottomAdsClick.
                target.onQualityBottomAdsClick();
            }
        });
        // These seven views are fields only and take no listener.
        target.mGridViewLayout = Utils.findRequiredViewAsType(source, R.id.id_model_fragment_home_ads_gridview_ll, "field 'mGridViewLayout'", LinearLayout.class);
        target.mSeckillLayout = Utils.findRequiredViewAsType(source, R.id.id_model_fragment_home_seckill_ll, "field 'mSeckillLayout'", LinearLayout.class);
        target.mHomeLayout = Utils.findRequiredViewAsType(source, R.id.id_model_fragment_home_ll, "field 'mHomeLayout'", LinearLayout.class);
        target.mGroupBuyLayout = Utils.findRequiredViewAsType(source, R.id.id_model_fragment_home_group_buy_layout, "field 'mGroupBuyLayout'", LinearLayout.class);
        target.mQualityLifeLayout = Utils.findRequiredViewAsType(source, R.id.id_model_fragment_home_quality_life_ll, "field 'mQualityLifeLayout'", LinearLayout.class);
        target.mHomestatusview = Utils.findRequiredViewAsType(source, R.id.id_model_fragment_home_status_view, "field 'mHomestatusview'", MultipleStatusView.class);
        target.mAdsGridView = Utils.findRequiredViewAsType(source, R.id.id_model_fragment_home_ads_gridview, "field 'mAdsGridView'", MyGridView.class);
        // The navigation bottom image is both a field and a click target, wired like the ads
        // images above.
        view = Utils.findRequiredView(source, R.id.id_model_fragment_home_nav_bottom_ads_iv, "field 'mNavigationBottomAdsIv' and method 'onNavBottonAdsClick'");
        target.mNavigationBottomAdsIv = Utils.castView(view, R.id.id_model_fragment_home_nav_bottom_ads_iv, "field 'mNavigationBottomAdsIv'", ImageView.class);
        navBottonAdsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNavBottonAdsClick();
            }
        });
        // Same pattern for the seckill bottom image and onSeckillBottonAdsClick.
        view = Utils.findRequiredView(source, R.id.id_model_fragment_home_seckill_bottom_ads_iv, "field 'mSeckillBottomAdsIv' and method 'onSeckillBottonAdsClick'");
        target.mSeckillBottomAdsIv = Utils.castView(view, R.id.id_model_fragment_home_seckill_bottom_ads_iv, "field 'mSeckillBottomAdsIv'", ImageView.class);
        seckillBottonAdsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSeckillBottonAdsClick();
            }
        });
        // Field-only lookups for the two lists and the scroll view.
        target.mQualityLifeLv = Utils.findRequiredViewAsType(source, R.id.id_model_fragment_home_quality_life_lv, "field 'mQualityLifeLv'", MyListView.class);
        target.mGroupBuyLv = Utils.findRequiredViewAsType(source, R.id.id_model_fragment_home_group_buy_lv, "field 'mGroupBuyLv'", MyListView.class);
        target.mHomeScrollView = Utils.findRequiredViewAsType(source, R.id.id_model_fragment_home_sv, "field 'mHomeScrollView'", NestedScrollView.class);
        // The footer frame is a field and a click target; its clicks go to onFooterSlipClick.
        view = Utils.findRequiredView(source, R.id.id_model_fragment_home_footer_fl, "field 'mFooterLayout' and method 'onFooterSlipClick'");
        target.mFooterLayout = Utils.castView(view, R.id.id_model_fragment_home_footer_fl, "field 'mFooterLayout'", FrameLayout.class);
        footerSlipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFooterSlipClick();
            }
        });
        // The search bar works the same way: it fills mSearchLayout and sends its clicks to
        // onHomeSearchClick.
        view = Utils.findRequiredView(source, R.id.id_fragment_home_search_ll, "field 'mSearchLayout' and method 'onHomeSearchClick'");
        target.mSearchLayout = Utils.castView(view, R.id.id_fragment_home_search_ll, "field 'mSearchLayout'", LinearLayout.class);
        homeSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHomeSearchClick();
            }
        });
        // Five field-only lookups for the recommend section, one of them the field named without
        // the m prefix.
        target.mHomeRecommendTitleRv = Utils.findRequiredViewAsType(source, R.id.id_fragment_home_recommend_title, "field 'mHomeRecommendTitleRv'", RecyclerView.class);
        target.mHomeRecommendTitleTopRv = Utils.findRequiredViewAsType(source, R.id.id_fragment_home_recommend_title_top_rv, "field 'mHomeRecommendTitleTopRv'", RecyclerView.class);
        target.mHomeRecommendRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_model_fragment_home_recommend_refresh_layout, "field 'mHomeRecommendRefreshLayout'", SmartRefreshLayout.class);
        target.mRecommendLayout = Utils.findRequiredViewAsType(source, R.id.id_fragment_home_recommend_layout, "field 'mRecommendLayout'", LinearLayout.class);
        target.rv_recommend_subcontent = Utils.findRequiredViewAsType(source, R.id.rv_recommend_subcontent, "field 'rv_recommend_subcontent'", RecyclerView.class);
        // From here on, the four targets carry a method but no field, so the binding's own View
        // field is the only reference kept to each.
        view = Utils.findRequiredView(source, R.id.id_fragment_home_classify_ll, "method 'onHomeClassifityClick'");
        homeClassifityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHomeClassifityClick();
            }
        });
        // The seckill, quality life and group buy more views follow the same click-only pattern.
        view = Utils.findRequiredView(source, R.id.id_model_fragment_home_seckill_more_tv, "method 'onSeckillMoreClick'");
        seckillMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSeckillMoreClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_model_fragment_home_quality_life_more_tv, "method 'onQualityLifeMoreClick'");
        qualityLifeMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onQualityLifeMoreClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_model_fragment_home_group_buy_more_tv, "method 'onGroupBuyMoreClick'");
        groupBuyMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGroupBuyMoreClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before the field is cleared, so the fragment's fields below
        // stay reachable after this.target is null.
        HomeFragment target = this.target;
        // Only the first call gets past this check, because the next line clears the field it
        // tests.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all 28 fragment fields in the order they were bound, so none of them still holds a
        // view after unbind.
        target.mRefreshLayout = null;
        target.mHomeBanner = null;
        target.mCommodityGrid = null;
        target.mSeckillListLv = null;
        target.mSeckillHourTv = null;
        target.mSeckillMinsTv = null;
        target.mSeckillSecTv = null;
        target.mAdsImageView = null;
        target.mAdsImageView_two = null;
        target.mGridViewLayout = null;
        target.mSeckillLayout = null;
        target.mHomeLayout = null;
        target.mGroupBuyLayout = null;
        target.mQualityLifeLayout = null;
        target.mHomestatusview = null;
        target.mAdsGridView = null;
        target.mNavigationBottomAdsIv = null;
        target.mSeckillBottomAdsIv = null;
        target.mQualityLifeLv = null;
        target.mGroupBuyLv = null;
        target.mHomeScrollView = null;
        target.mFooterLayout = null;
        target.mSearchLayout = null;
        target.mHomeRecommendTitleRv = null;
        target.mHomeRecommendTitleTopRv = null;
        target.mHomeRecommendRefreshLayout = null;
        target.mRecommendLayout = null;
        target.rv_recommend_subcontent = null;

        // All ten views are non-null here, because a constructor that returned set each of them.
        // Each listener is detached, and then the binding's reference is dropped.
        homeSearchView.setOnClickListener(null);
        homeSearchView = null;
        homeClassifityView.setOnClickListener(null);
        homeClassifityView = null;
        footerSlipView.setOnClickListener(null);
        footerSlipView = null;
        seckillBottonAdsView.setOnClickListener(null);
        seckillBottonAdsView = null;
        seckillMoreView.setOnClickListener(null);
        seckillMoreView = null;
        navBottonAdsView.setOnClickListener(null);
        navBottonAdsView = null;
        specialBottonAdsView.setOnClickListener(null);
        specialBottonAdsView = null;
        qualityBottomAdsView.setOnClickListener(null);
        qualityBottomAdsView = null;
        qualityLifeMoreView.setOnClickListener(null);
        qualityLifeMoreView = null;
        groupBuyMoreView.setOnClickListener(null);
        groupBuyMoreView = null;
    }
}
