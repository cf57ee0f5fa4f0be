/*
 * Builds and runs the store's home screen. It is a pull-to-refresh scrolling page with a banner, a
 * category grid, a flash-sale strip with a countdown, ad images, curated lists and group buys,
 * followed by a paged two-column grid of recommended products for each classification. Loading
 * runs through the presenter as a chain: a refresh calls loadHomeData, the resulting showHomeData
 * fills every section and then asks for classifications, and showClassifications requests the
 * first product page. Tappable ads and most list items pass their type, content and code to
 * handleAdLink, which picks a web page or a search screen. Paging state (pageNum, nextPage,
 * selectedIndex, selectedCategoryId and firstProductLoad) is shared by showClassifications,
 * showRecommendedProducts and onLoadMore, while a timer service pushes countdown ticks into
 * seckillHandler.
 */
package com.quabenia.astore.ui.main.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabenia.astore.R;
import com.quabenia.astore.base.BaseContract;
import com.quabenia.astore.base.BaseFragment;
import com.quabenia.astore.bean.CloudAdvertisementGrid;
import com.quabenia.astore.bean.CloudCommodityClassifyDetail;
import com.quabenia.astore.bean.CloudGroupBuy;
import com.quabenia.astore.bean.CloudQualityLifeList;
import com.quabenia.astore.bean.CloudSeckillDetail;
import com.quabenia.astore.bean.HomeBannerModel;
import com.quabenia.astore.bean.NavigationBottomAdsModel;
import com.quabenia.astore.bean.RecommendedClassificationDataBean;
import com.quabenia.astore.bean.RecommendedProductListBean;
import com.quabenia.astore.bean.SeckillBottomAdsModel;
import com.quabenia.astore.popup.HomeCouponListPopup;
import com.quabenia.astore.ui.h5.WebActivity;
import com.quabenia.astore.ui.main.home.adapter.AdvertisementGridAdapter;
import com.quabenia.astore.ui.main.home.adapter.CommodityClassifyGridAdapter;
import com.quabenia.astore.ui.main.home.adapter.GroupBuyAdapter;
import com.quabenia.astore.ui.main.home.adapter.QualityLifeAdapter;
import com.quabenia.astore.ui.main.home.adapter.RecommendedProductAdapter;
import com.quabenia.astore.ui.main.home.adapter.RecommendedTitleAdapter;
import com.quabenia.astore.ui.main.home.adapter.RecommendedTitleItemAdapter;
import com.quabenia.astore.ui.main.home.adapter.SeckillCommodityAdapter;
import com.quabenia.astore.ui.search.view.SearchActivity;
import com.quabenia.astore.ui.search.view.SearchResultActivity;
import com.quabenia.astore.view.MyGridView;
import com.quabenia.astore.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import locale.LanguageUtil;
import multiplestatusview.MultipleStatusView;

/**
 * Serves as the presenter's view and as the click listener for the adapters, the banner and the
 * recommend refresh layout, so the several onItemClick overloads are told apart only by their
 * parameter lists.
 */
public class HomeFragment extends BaseFragment implements HomeContract.View, AdvertisementGridAdapter.OnAdsGridItemClickListener,
        CommodityClassifyGridAdapter.OnGridItemClickListener, GroupBuyAdapter.OnItemClickListener,
        QualityLifeAdapter.OnQualityLifeClickListener, SeckillCommodityAdapter.OnSeckillItemClickListener, RecommendedTitleAdapter.OnTitleItemClickListener, OnRefreshLoadMoreListener, OnBannerListener {

    /**
     * End of the current flash sale in milliseconds, set in showHomeData from the first sale's
     * end_at seconds; for example an end_at of "1500" becomes 1500000.
     */
    public static long seckillEndTime;

    private CommodityClassifyGridAdapter commodityClassifyAdapter;
    private SeckillCommodityAdapter seckillAdapter;
    private AdvertisementGridAdapter advertisementAdapter;
    private QualityLifeAdapter qualityLifeAdapter;
    private GroupBuyAdapter groupBuyAdapter;
    /**
     * Kept so onDestroy can stop the countdown service; it stays null until the first non-empty
     * flash-sale response starts the service.
     */
    private Intent seckillServiceIntent;

    @BindView(R.id.id_model_fragment_home_refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.id_model_fragment_home_banner)
    public Banner mHomeBanner;
    @BindView(R.id.id_model_fragment_home_commodity_gridview)
    public MyGridView mCommodityGrid;
    @BindView(R.id.id_model_fragment_home_seckill_list_lv)
    public RecyclerView mSeckillListLv;
    @BindView(R.id.id_model_fragment_home_seckill_hour_tv)
    public TextView mSeckillHourTv;
    @BindView(R.id.id_model_fragment_home_seckill_mins_tv)
    public TextView mSeckillMinsTv;
    @BindView(R.id.id_model_fragment_home_seckill_sec_tv)
    public TextView mSeckillSecTv;
    @BindView(R.id.id_model_fragment_home_commodity_ads_iv)
    public ImageView mAdsImageView;
    @BindView(R.id.id_model_fragment_home_commodity_ads2_iv)
    public ImageView mAdsImageView_two;
    @BindView(R.id.id_model_fragment_home_ads_gridview_ll)
    public LinearLayout mGridViewLayout;
    @BindView(R.id.id_model_fragment_home_seckill_ll)
    public LinearLayout mSeckillLayout;
    @BindView(R.id.id_model_fragment_home_ll)
    public LinearLayout mHomeLayout;
    @BindView(R.id.id_model_fragment_home_group_buy_layout)
    public LinearLayout mGroupBuyLayout;
    @BindView(R.id.id_model_fragment_home_quality_life_ll)
    public LinearLayout mQualityLifeLayout;
    @BindView(R.id.id_model_fragment_home_status_view)
    public MultipleStatusView mHomestatusview;
    @BindView(R.id.id_model_fragment_home_ads_gridview)
    public MyGridView mAdsGridView;
    @BindView(R.id.id_model_fragment_home_nav_bottom_ads_iv)
    public ImageView mNavigationBottomAdsIv;
    @BindView(R.id.id_model_fragment_home_seckill_bottom_ads_iv)
    public ImageView mSeckillBottomAdsIv;
    @BindView(R.id.id_model_fragment_home_quality_life_lv)
    public MyListView mQualityLifeLv;
    @BindView(R.id.id_model_fragment_home_group_buy_lv)
    public MyListView mGroupBuyLv;
    @BindView(R.id.id_model_fragment_home_sv)
    public NestedScrollView mHomeScrollView;
    @BindView(R.id.id_model_fragment_home_footer_fl)
    public FrameLayout mFooterLayout;
    @BindView(R.id.id_fragment_home_search_ll)
    public LinearLayout mSearchLayout;

    @BindView(R.id.id_fragment_home_recommend_title)
    public RecyclerView mHomeRecommendTitleRv;
    @BindView(R.id.id_fragment_home_recommend_title_top_rv)
    public RecyclerView mHomeRecommendTitleTopRv;
    @BindView(R.id.id_model_fragment_home_recommend_refresh_layout)
    public SmartRefreshLayout mHomeRecommendRefreshLayout;
    @BindView(R.id.id_fragment_home_recommend_layout)
    public LinearLayout mRecommendLayout;

    /**
     * Replaced with the presenter's slide list on every showHomeData call.
     */
    private List<HomeBannerModel> bannerList;
    private List<CloudCommodityClassifyDetail> commodityClassifyList;
    private List<CloudSeckillDetail> seckillList;
    private List<CloudAdvertisementGrid> advertisementGridList;
    private List<CloudQualityLifeList> qualityLifeList;
    private List<CloudGroupBuy> groupBuyList;
    /**
     * Ad behind mNavigationBottomAdsIv, kept for its click handler; set only when the presenter's
     * list is non-empty.
     */
    private NavigationBottomAdsModel navigationBottomAds;
    /**
     * Ad behind mSeckillBottomAdsIv, set under the same non-empty rule as the navigation ad.
     */
    private SeckillBottomAdsModel seckillBottomAds;
    private RecommendedTitleAdapter recommendTitleAdapter;
    /**
     * Guards the one-time start of the countdown service, so later refreshes only update
     * seckillEndTime instead of starting the service again.
     */
    private boolean firstSeckillLoad = true;

    /**
     * Parallel to bannerList: index i of each list comes from bannerList.get(i), which is how
     * OnBannerClick maps a banner position back to its model.
     */
    private List<String> bannerImages = new ArrayList<>();
    private List<String> bannerTitles = new ArrayList<>();
    private List<String> bannerTypes = new ArrayList<>();
    /**
     * Shared by every Glide load here, including the banner loader: it caches the fetched source
     * data on disk and shows the placeholder figure when a load fails.
     */
    private RequestOptions glideOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .error(R.mipmap.icon_placeholder_figure);

    private RecommendedTitleItemAdapter recommendTopAdapter;
    public List<RecommendedClassificationDataBean> recommendedClassifications = new ArrayList<>();
    @BindView(R.id.rv_recommend_subcontent)
    public RecyclerView rv_recommend_subcontent;
    private RecommendedProductAdapter recommendContentAdapter;
    /**
     * Page number starts at 1 and is reset to 1 whenever paging moves to the next classification
     * or the classifications load again.
     */
    private int pageNum = 1;
    /**
     * Copied from each product response's next_page; onLoadMore treats 0 as the current
     * classification having no more pages, and it also starts at 0 before any response arrives.
     */
    private int nextPage = 0;
    /**
     * Number of products requested per page.
     */
    private int pageSize = 50;
    /**
     * Copy of the latest classifications that carries the selection flags; onLoadMore walks it by
     * selectedIndex and compares against its last id to decide when paging ends.
     */
    private List<RecommendedClassificationDataBean> classificationList = new ArrayList<>();
    /**
     * Position in classificationList whose products are being paged, kept in step with
     * selectedCategoryId.
     */
    private int selectedIndex = 0;
    private String selectedCategoryId;
    /**
     * The first product response after the classifications load replaces the adapter's items. Every
     * later one, including pages of later classifications, is appended to the same grid.
     */
    private boolean firstProductLoad = true;

    @Override
    protected BaseContract.Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Adds a top margin equal to the status bar height to the search bar so it sits below the
     * status bar.
     */
    @Override
    protected void initData() {
        super.initData();
        BarUtils.addMarginTopEqualStatusBarHeight(mSearchLayout);
    }

    /**
     * Stops the pull-to-refresh spinner before switching to the empty state, so an empty result
     * does not leave it spinning.
     */
    @Override
    public void onShowEmpty() {
        super.onShowEmpty();
        mRefreshLayout.finishRefresh();
        mHomestatusview.showEmpty();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.model_fragment_home;
    }

    /**
     * Wires every adapter to its view and listener before autoRefresh, because autoRefresh fires
     * the refresh listener, whose loadHomeData ends in showHomeData filling those adapters.
     */
    @Override
    protected void initViews(View view) {

        // Reports an analytics event through Adjust each time the views are built.
        AdjustEvent event = new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN");
        Adjust.trackEvent(event);
        bannerList = new ArrayList<>();
        commodityClassifyAdapter = new CommodityClassifyGridAdapter(getActivity());
        commodityClassifyAdapter.setOnGridViewItemClickListener(this);
        mCommodityGrid.setAdapter(commodityClassifyAdapter);

        commodityClassifyList = new ArrayList<>();
        // The flash-sale row scrolls horizontally.
        LinearLayoutManager seckillManager = new LinearLayoutManager(getActivity());
        seckillManager.setOrientation(RecyclerView.HORIZONTAL);
        mSeckillListLv.setLayoutManager(seckillManager);
        seckillAdapter = new SeckillCommodityAdapter(getActivity());
        seckillAdapter.setOnSeckillItemClickListener(this);
        mSeckillListLv.setAdapter(seckillAdapter);
        seckillList = new ArrayList<>();
        //百搭广告栏
        advertisementAdapter = new AdvertisementGridAdapter(getActivity());
        advertisementAdapter.setOnAdsGridViewItemClickListener(this);
        mAdsGridView.setAdapter(advertisementAdapter);
        advertisementGridList = new ArrayList<>();
        //品质生活
        qualityLifeAdapter = new QualityLifeAdapter(getActivity());
        mQualityLifeLv.setAdapter(qualityLifeAdapter);
        qualityLifeAdapter.setQualityLifeOnItemClickListener(this);
        qualityLifeList = new ArrayList<>();
        //拼团购
        groupBuyAdapter = new GroupBuyAdapter(getActivity());
        mGroupBuyLv.setAdapter(groupBuyAdapter);
        groupBuyAdapter.setOnItemClickListener(this);
        groupBuyList = new ArrayList<>();

        // Uses two scroll thresholds. Past 50 px the back-to-top footer appears, and once scrollY
        // passes the home layout height minus the recommend layout height, the pinned copy of the
        // classification strip is shown; for a 3000 px home layout with a 1200 px recommend
        // section, that happens beyond 1800.
        mHomeScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > 50) {
                    mFooterLayout.setVisibility(View.VISIBLE);
                } else {
                    mFooterLayout.setVisibility(View.GONE);
                }
                if (scrollY > mHomeLayout.getHeight() - mRecommendLayout.getHeight()) {
                    mHomeRecommendTitleTopRv.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the strip's space in the layout while it is
                    // hidden.
                    mHomeRecommendTitleTopRv.setVisibility(View.INVISIBLE);
                }

            }
        });

        // Retry restarts the whole loading chain from loadHomeData.
        mHomestatusview.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomePresenter) presenter).loadHomeData();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((HomePresenter) presenter).loadHomeData();
            }
        });

        LinearLayoutManager recommendTitleManager = new LinearLayoutManager(getContext());
        recommendTitleManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHomeRecommendTitleRv.setLayoutManager(recommendTitleManager);
        recommendTitleAdapter = new RecommendedTitleAdapter();
        recommendTitleAdapter.setOnHomeRecommendTitleItemClickListener(this);
        mHomeRecommendTitleRv.setAdapter(recommendTitleAdapter);

        LinearLayoutManager recommendTopManager = new LinearLayoutManager(getContext());
        recommendTopManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHomeRecommendTitleTopRv.setLayoutManager(recommendTopManager);
        recommendTopAdapter = new RecommendedTitleItemAdapter();
        mHomeRecommendTitleTopRv.setAdapter(recommendTopAdapter);

        // Two-column grid for the recommended products.
        rv_recommend_subcontent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recommendContentAdapter = new RecommendedProductAdapter();
        rv_recommend_subcontent.setAdapter(recommendContentAdapter);

        // Load-more on the recommend refresh layout drives onLoadMore; this fragment also receives
        // that layout's onRefresh, which does nothing.
        mHomeRecommendRefreshLayout.setEnableLoadMore(true);
        mHomeRecommendRefreshLayout.setOnRefreshLoadMoreListener(this);

        // Shows the refresh spinner and fires the refresh listener, which starts the first
        // loadHomeData.
        mRefreshLayout.autoRefresh();

        // 判断是否有深度链接地址
        if (!(SPUtils.getInstance("AppFirstIdentificationDb").getString("deep_link").isEmpty())) {
            WebActivity.openUrl(SPUtils.getInstance("AppFirstIdentificationDb").getString("deep_link"));
        }
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);

    }

    /**
     * createPresenter delegates here, and every cast to HomePresenter in this class assumes the
     * returned object is one.
     */
    protected HomePresenter newPresenter() {
        return new HomePresenter();
    }

    @OnClick(R.id.id_fragment_home_search_ll)
    public void onHomeSearchClick() {
        SearchActivity.start();
    }

    @OnClick(R.id.id_fragment_home_classify_ll)
    public void onHomeClassifityClick() {
        WebActivity.openUrl("https://m.shop.example/classify");
    }

    /**
     * Scrolls back to the top; the footer that receives this click is only visible after scrolling
     * past 50 px.
     */
    @OnClick(R.id.id_model_fragment_home_footer_fl)
    public void onFooterSlipClick() {
        mHomeScrollView.smoothScrollTo(0, 0);
    }

    /**
     * The position indexes bannerList, the same list that showHomeData used to build the banner
     * images.
     */
    @Override
    public void OnBannerClick(int position) {
        handleAdLink(bannerList.get(position).getType(), bannerList.get(position).getValue(), bannerList.get(position).getCode());
    }

    @Override
    public void onItemClick(String type, String content, String code) {
        handleAdLink(type, content, code);
    }

    /**
     * seckillBottomAds is set only when the presenter's list is non-empty, which is also the only
     * case in which this image is made visible.
     */
    @OnClick(R.id.id_model_fragment_home_seckill_bottom_ads_iv)
    public void onSeckillBottonAdsClick() {
        handleAdLink(seckillBottomAds.getType(), seckillBottomAds.getValue(), seckillBottomAds.getCode());
    }

    @OnClick(R.id.id_model_fragment_home_seckill_more_tv)
    public void onSeckillMoreClick() {
        WebActivity.openUrl("https://m.shop.example/secondesKill");
    }

    @OnClick(R.id.id_model_fragment_home_nav_bottom_ads_iv)
    public void onNavBottonAdsClick() {
        handleAdLink(navigationBottomAds.getType(), navigationBottomAds.getValue(), navigationBottomAds.getCode());
    }

    /**
     * Reads the first special ad from the presenter again at click time; the image is only made
     * visible when that list is non-empty.
     */
    @OnClick(R.id.id_model_fragment_home_commodity_ads_iv)
    public void onSpecialBottonAdsClick() {
        handleAdLink(((HomePresenter) presenter).getSpecialAds().get(0).getType(), ((HomePresenter) presenter).getSpecialAds().get(0).getValue(), ((HomePresenter) presenter).getSpecialAds().get(0).getCode());
    }

    @OnClick(R.id.id_model_fragment_home_commodity_ads2_iv)
    public void onQualityBottomAdsClick() {
        handleAdLink(((HomePresenter) presenter).getQualityAds().get(0).getType(), ((HomePresenter) presenter).getQualityAds().get(0).getValue(), ((HomePresenter) presenter).getQualityAds().get(0).getCode());
    }

    @OnClick(R.id.id_model_fragment_home_quality_life_more_tv)
    public void onQualityLifeMoreClick() {
        WebActivity.openUrl("https://m.shop.example/qualityLife");
    }

    @OnClick(R.id.id_model_fragment_home_group_buy_more_tv)
    public void onGroupBuyMoreClick() {
        WebActivity.openUrl("https://m.shop.example/collageGroupBuy");
    }

    /**
     * Opens the product detail page for spuid directly rather than going through handleAdLink.
     */
    @Override
    public void onItemClick(String spuid) {
        WebActivity.openUrl("https://m.shop.example/details" + "?from=APP" + "&goodId=" + spuid);
    }

    @Override
    public void onGridItemClick(String type, String content, String code) {
        handleAdLink(type, content, code);
    }

    //拼团购列表跳转
    @Override
    public void onGroupBuyItemClick(String spuid) {
        // Type "2" routes to the product detail page, with spuid passed as the code.
        handleAdLink("2", "", spuid);
    }

    //品质生活列表跳转
    @Override
    public void onItemClick(String code, String value) {
        // Type "1" opens the special list page with value as its code; the code argument is not
        // used.
        handleAdLink("1", value, "");
    }

    //百搭广告列表跳转
    @Override
    public void onCommodityClick(String spuid) {
        handleAdLink("2", "", spuid);
    }

    /**
     * Runs once the presenter holds the home payload. It shows the content, stops the spinner,
     * then fills or hides each section from the presenter's getters, hiding a section when its
     * list is null or empty. It ends by showing the newcomer coupon at most once and requesting
     * classifications, which continues the loading chain.
     */
    @Override
    public void showHomeData() {
        mHomestatusview.showContent();
        mRefreshLayout.finishRefresh();
        bannerList = ((HomePresenter) presenter).getSlideShows();
        if (bannerList != null && bannerList.size() != 0) {
            mHomeBanner.setVisibility(View.VISIBLE);
            bannerImages.clear();
            bannerTitles.clear();
            bannerTypes.clear();
            for (HomeBannerModel bannerModel : bannerList) {
                bannerImages.add(bannerModel.getImgpath());
                bannerTitles.add(bannerModel.getTitle());
                bannerTypes.add(bannerModel.getType());
            }
            mHomeBanner.setImages(bannerImages);
            mHomeBanner.setBannerTitles(bannerTitles);
            // Banner images load through GlideImageLoader, which casts each path to String.
            mHomeBanner.setImageLoader(new GlideImageLoader());
            // The indicator gravity depends on whether the layout direction is right-to-left.
            if (LanguageUtil.isRtl()) {
                mHomeBanner.setIndicatorGravity(5);
            } else {
                mHomeBanner.setIndicatorGravity(7);
            }

            // Starts auto-play with the accordion transition and sends taps to OnBannerClick.
            mHomeBanner.setBannerAnimation(Transformer.Accordion).setBannerStyle(1).setDelayTime(3000).isAutoPlay(true).setOnBannerListener(this).start();
        } else {
            mHomeBanner.setVisibility(View.GONE);
        }
        commodityClassifyList = ((HomePresenter) presenter).getClassifications();
        if (commodityClassifyList == null || commodityClassifyList.size() == 0) {
            mCommodityGrid.setVisibility(View.GONE);
        } else {
            mCommodityGrid.setVisibility(View.VISIBLE);
            mCommodityGrid.setVisibility(View.VISIBLE);
            commodityClassifyAdapter.setItems(commodityClassifyList);
        }
        //底部魔方
        if (((HomePresenter) presenter).getNavigationAds() == null || ((HomePresenter) presenter).getNavigationAds().size() == 0) {
            mNavigationBottomAdsIv.setVisibility(View.GONE);
        } else {
            mNavigationBottomAdsIv.setVisibility(View.VISIBLE);
            navigationBottomAds = ((HomePresenter) presenter).getNavigationAds().get(0);
            mNavigationBottomAdsIv.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(navigationBottomAds.getImgpath()).apply(glideOptions).into(mNavigationBottomAdsIv);

        }

        //秒杀
        if (((HomePresenter) presenter).getSeckills() == null || ((HomePresenter) presenter).getSeckills().size() == 0) {
            mSeckillLayout.setVisibility(View.GONE);
        } else {
            mSeckillLayout.setVisibility(View.VISIBLE);
            // The countdown service is started only on the first non-empty sale response; the
            // static handler setter links the service's ticks to seckillHandler.
            if (firstSeckillLoad) {
                HomeSeckillTimerService.setHandler(seckillHandler);
                seckillServiceIntent = new Intent(getContext(), HomeSeckillTimerService.class);
                getContext().startService(seckillServiceIntent);
                firstSeckillLoad = false;
            }
            // end_at is a numeric string of seconds, parsed to long and scaled to milliseconds; a
            // non-numeric value throws NumberFormatException here. Only the first sale is shown.
            seckillEndTime = Long.parseLong(((HomePresenter) presenter).getSeckills().get(0).getEnd_at()) * 1000;
            seckillList = ((HomePresenter) presenter).getSeckills().get(0).getData();
            // The section is hidden again when the first sale has no items, even though the
            // countdown service may already be running.
            if (seckillList == null || seckillList.size() == 0) {
                mSeckillLayout.setVisibility(View.GONE);
            } else {
                seckillAdapter.setItems(seckillList);
            }
        }

        //秒杀底部魔方
        if (((HomePresenter) presenter).getSeckillAds() == null || ((HomePresenter) presenter).getSeckillAds().size() == 0) {
            mSeckillBottomAdsIv.setVisibility(View.GONE);
        } else {
            seckillBottomAds = ((HomePresenter) presenter).getSeckillAds().get(0);
            mSeckillBottomAdsIv.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(seckillBottomAds.getImgpath()).apply(glideOptions).into(mSeckillBottomAdsIv);
        }

        //百搭广告栏
        advertisementGridList = ((HomePresenter) presenter).getSpecialLists();
        if (advertisementGridList == null || advertisementGridList.size() == 0) {
            mGridViewLayout.setVisibility(View.GONE);
        } else {
            mGridViewLayout.setVisibility(View.VISIBLE);
            advertisementAdapter.setItems(advertisementGridList);
        }
        //专属营销活动广告
        if (((HomePresenter) presenter).getSpecialAds() == null || ((HomePresenter) presenter).getSpecialAds().size() == 0) {
            mAdsImageView.setVisibility(View.GONE);
        } else {
            mAdsImageView.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(((HomePresenter) presenter).getSpecialAds().get(0).getImgpath()).apply(glideOptions).into(mAdsImageView);
        }
        //品质生活
        qualityLifeList = ((HomePresenter) presenter).getQualityLifes();
        if (qualityLifeList == null || qualityLifeList.size() == 0) {
            mQualityLifeLayout.setVisibility(View.GONE);
        } else {
            mQualityLifeLayout.setVisibility(View.VISIBLE);
            mQualityLifeLayout.setVisibility(View.VISIBLE);
            qualityLifeAdapter.setItems(qualityLifeList);
            // The list sits inside the scroll view, so its height is fixed to the full content
            // height to show every row.
            adjustListViewHeight(mQualityLifeLv);
        }
        //专属营销活动广告
        if (((HomePresenter) presenter).getQualityAds() == null || ((HomePresenter) presenter).getQualityAds().size() == 0) {
            mAdsImageView_two.setVisibility(View.GONE);
        } else {
            mAdsImageView_two.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(((HomePresenter) presenter).getQualityAds().get(0).getImgpath()).apply(glideOptions).into(mAdsImageView_two);
        }
        //拼团购
        groupBuyList = ((HomePresenter) presenter).getGroupBuys();
        if (groupBuyList == null || groupBuyList.size() == 0) {
            mGroupBuyLayout.setVisibility(View.GONE);
        } else {
            mGroupBuyLayout.setVisibility(View.VISIBLE);
            groupBuyAdapter.setItems(groupBuyList);
            // Same full-height sizing as the quality list, done after the items are set so the
            // adapter count is current.
            adjustListViewHeight(mGroupBuyLv);
        }
        // 新手优惠券: shown once, over the first home page that loads
        if (SPUtils.getInstance("AppFirstIdentificationDb").getString("is_newcomer_coupon").isEmpty()) {
            SPUtils.getInstance("AppFirstIdentificationDb").put("is_newcomer_coupon", "0");
            new HomeCouponListPopup(getActivity()).showPopupWindow();
        }
        ((HomePresenter) presenter).loadClassifications();
    }

    /**
     * Copies classifications into classificationList, marks the first one selected, and resets
     * paging (index 0, page 1, replace mode, no-more-data cleared) before requesting the first
     * product page, so a pull-to-refresh restarts the recommend grid. Null or empty input hides
     * the recommend section.
     */
    @Override
    public void showClassifications(List<RecommendedClassificationDataBean> classifications) {
        if (classifications != null) {
            if (classifications.size() != 0) {
                mRecommendLayout.setVisibility(View.VISIBLE);
                classificationList.clear();
                classificationList.addAll(classifications);
                // Both title adapters see this flag, because addAll copies references to the same
                // element objects.
                classificationList.get(0).isSelected = true;
                recommendTitleAdapter.setItems(classificationList);
                recommendTopAdapter.setItems(classifications);
                //获取到第一个的id，通过此请求第一个对象的商品
                selectedCategoryId = classifications.get(0).id;
                // A reload starts the paging again from the first page of the first classification.
                selectedIndex = 0;
                pageNum = 1;
                firstProductLoad = true;
                mHomeRecommendRefreshLayout.setNoMoreData(false);
                ((HomePresenter) presenter).loadProducts(selectedCategoryId, pageNum, pageSize, true);
            } else {
                mRecommendLayout.setVisibility(View.GONE);
            }
        } else {
            mRecommendLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showClassificationError() {

    }

    /**
     * Records next_page for onLoadMore, then replaces the grid's items on the first response after
     * a classification reload and appends them on every later one. A null response hides the
     * recommend section.
     */
    @Override
    public void showRecommendedProducts(RecommendedProductListBean productListBean) {
        if (productListBean != null) {
            mRecommendLayout.setVisibility(View.VISIBLE);
            nextPage = productListBean.next_page;
            if (firstProductLoad) {
                recommendContentAdapter.setItems(productListBean.list);
                firstProductLoad = false;
            } else {
                recommendContentAdapter.addItems(productListBean.list);
            }
        } else {
            mRecommendLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProductsError() {
        // Only ends the load-more spinner; the paging fields keep their current values.
        mHomeRecommendRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRequestFinished() {
        super.onRequestFinished();
        // Ends both spinners of the recommend layout whatever the outcome, after the base class's
        // own handling.
        mHomeRecommendRefreshLayout.finishRefresh();
        mHomeRecommendRefreshLayout.finishLoadMore();
    }

    @Override
    public void onTitleItemClick(String id) {

    }

    /**
     * Maps an ad type code to a destination. "1" opens the special list with content as its code,
     * "2" opens product details with code as the goods id, "3" opens content as a URL, "4" and "6"
     * open search results for content, and "5" opens the subclassify page with code as title and
     * content as id. "7" and any other type do nothing, and each case returns silently when a
     * field it needs is empty.
     */
    private void handleAdLink(String type, String content, String code) {
        switch (type) {
            case "1":
                // type is already "1" in this branch, so only content decides.
                if (!type.isEmpty() && !content.isEmpty()) {
                    WebActivity.openUrl("https://m.shop.example/specialList" + "?type=" + type + "&code=" + content);
                }
                break;
            case "2":
                if (!code.isEmpty()) {
                    WebActivity.openUrl("https://m.shop.example/details" + "?from=APP" + "&goodId=" + code);
                }
                break;
            case "3":
                if (!content.isEmpty()) {
                    WebActivity.openUrl(content);
                }
                break;
            case "4":
                if (!content.isEmpty()) {
                    Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                    intent.putExtra(SearchResultActivity.SEARCH_TEXT_KEY, content);
                    startActivity(intent);
                }
                break;
            case "5":
                if (!content.isEmpty() && !code.isEmpty()) {
                    WebActivity.openUrl("https://m.shop.example/subclassify" + "?title=" + code + "&id=" + content);
                }
                break;
            case "6":
                if (!content.isEmpty()) {
                    Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                    intent.putExtra(SearchResultActivity.SEARCH_TEXT_KEY, content);
                    startActivity(intent);
                }
                break;
            case "7":
                break;
        }
    }

    /**
     * Pull-down on the recommend layout triggers nothing; home reloads go through mRefreshLayout's
     * own listener.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    // Loads the next page, or moves on to the next classification when the current one is exhausted
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example with classifications A, B and C: while A's last response had a non-zero
        // next_page, pageNum goes 2, 3 and so on. When next_page is 0, paging moves to B at page 1
        // and appends to the same grid, and when C runs out the layout shows no more data.
        if (nextPage != 0) {
            pageNum++;
            ((HomePresenter) presenter).loadProducts(selectedCategoryId, pageNum, pageSize, true);
            mHomeRecommendRefreshLayout.finishLoadMore();
        } else {
            // Needs showClassifications to have set selectedCategoryId and filled
            // classificationList. Because ids are compared, an earlier classification with the
            // same id as the last one also ends paging there.
            if (!selectedCategoryId.equals(classificationList.get(classificationList.size() - 1).id)) {
                selectedIndex++;
                selectedCategoryId = classificationList.get(selectedIndex).id;
                classificationList.get(selectedIndex - 1).isSelected = false;
                classificationList.get(selectedIndex).isSelected = true;
                // A new top-strip adapter is built over classificationList so the pinned strip
                // shows the moved selection flag.
                recommendTopAdapter = null;
                recommendTopAdapter = new RecommendedTitleItemAdapter();
                recommendTopAdapter.setItems(classificationList);
                mHomeRecommendTitleTopRv.setAdapter(recommendTopAdapter);
                pageNum = 1;
                ((HomePresenter) presenter).loadProducts(selectedCategoryId, pageNum, pageSize, true);
                mHomeRecommendRefreshLayout.finishLoadMore();
            } else {
                mHomeRecommendRefreshLayout.finishLoadMoreWithNoMoreData();
                // Stays set until showClassifications clears it on the next reload.
                mHomeRecommendRefreshLayout.setNoMoreData(true);
            }
        }
    }

    /**
     * Banner image loader that casts each path to String, matching the strings in bannerImages,
     * and applies the shared glideOptions.
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).apply(glideOptions).into(imageView);
        }
    }

    /**
     * Receives the countdown service's messages on the looper of the thread that creates the
     * fragment and writes hours, minutes and seconds into the flash-sale views.
     */
    Handler seckillHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //接受倒计时的值
            long surplusMillis = Long.parseLong(msg.obj.toString());
            if (msg.what == 1001) {
                // The null check skips updates once the bound views are gone.
                if (mSeckillSecTv != null) {
                    // Example: 3725000 ms gives hours 1, minutes 62 % 60 = 2 and seconds 3725 % 60
                    // = 5, shown as 01, 02, 05; hours are not wrapped, so 100 hours shows as 100.
                    mSeckillHourTv.setText(formatTimeUnit(surplusMillis / 3600 / 1000));
                    mSeckillMinsTv.setText(formatTimeUnit(surplusMillis / 60 / 1000 % 60));
                    mSeckillSecTv.setText(formatTimeUnit(surplusMillis / 1000 % 60));
                }
            } else if (msg.what == CountdownTickTimer.finishWhat) {
                //倒计时完毕
                if (mSeckillSecTv != null) {
                    mSeckillHourTv.setText("00");
                    mSeckillMinsTv.setText("00");
                    mSeckillSecTv.setText("00");
                }
            }
        }
    };

    /**
     * Pads values from 0 to 9 with a leading zero, so 7 becomes "07"; 10 and above, and negatives,
     * pass through unchanged, so -3 stays "-3".
     */
    public static String formatTimeUnit(long timeUnit) {
        return timeUnit >= 0 && timeUnit < 10 ? "0" + Long.toString(timeUnit) : "" + timeUnit;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown service only if showHomeData started it, through the host context.
        if (seckillServiceIntent != null) {
            getHostContext().stopService(seckillServiceIntent);
        }
    }

    // 设置活动高度
    public void adjustListViewHeight(ListView listView) {
        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter there is nothing to measure, and the height is left as it is.
        if (listAdapter == null) {
            return;
        }
        // Sums the measured height of a fresh view for every row, then adds the dividers between
        // rows and the vertical padding: 3 rows of 100 px, 2 px dividers and 8 px padding at top
        // and bottom give 300 + 4 + 16 = 320. Callers use it only after setting a non-empty list.
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Each row is inflated anew with no recycled view, so the cost grows with the row
            // count.
            View listViewItem = listAdapter.getView(i, null, listView);
            listViewItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listViewItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams listViewParam = listView.getLayoutParams();
        listViewParam.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1)) + listView.getPaddingTop() + listView.getPaddingBottom();
        // Setting the layout params makes the list lay out again at the fixed height.
        listView.setLayoutParams(listViewParam);
    }

}
