/*
 * Fetches home-screen data from three endpoints and passes the results to the attached view.
 * loadHomeData parses one HomeDataModel into ten list fields, then calls showHomeData with no
 * arguments, so the view reads the lists back through the getters. Until that first success, every
 * getter returns null. loadClassifications and loadProducts instead hand their parsed results
 * straight to the view and keep nothing. Each callback checks view for null before touching it,
 * because a response can arrive after the view is gone.
 */
package com.quabenia.astore.ui.main.home;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quabenia.astore.R;
import com.quabenia.astore.base.BasePresenter;
import com.quabenia.astore.bean.CloudAdvertisementGrid;
import com.quabenia.astore.bean.CloudCommodityClassifyDetail;
import com.quabenia.astore.bean.CloudGroupBuy;
import com.quabenia.astore.bean.CloudQualityLifeList;
import com.quabenia.astore.bean.CloudSeckillModel;
import com.quabenia.astore.bean.HomeBannerModel;
import com.quabenia.astore.bean.HomeDataModel;
import com.quabenia.astore.bean.NavigationBottomAdsModel;
import com.quabenia.astore.bean.QualityBottomAdsModel;
import com.quabenia.astore.bean.RecommendedClassificationDataBean;
import com.quabenia.astore.bean.RecommendedProductListBean;
import com.quabenia.astore.bean.SeckillBottomAdsModel;
import com.quabenia.astore.bean.SpecialBottomAdsModel;
import com.quabenia.astore.http.ApiClient;
import com.quabenia.astore.http.RequestCallBack;
import com.quabenia.astore.http.api.MainApi;
import com.quabenia.astore.http.api.UserApi;
import com.quabenia.astore.utils.GsonListUtils;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter{

    /**
     * The ten list fields are written only together, in loadHomeData's success callback, so after
     * a successful load they all come from the same response.
     */
    private List<HomeBannerModel> slideShows;

    private List<CloudCommodityClassifyDetail> classifications;

    private List<NavigationBottomAdsModel> navigationAds;

    private List<CloudSeckillModel> seckills;

    private List<SeckillBottomAdsModel> seckillAds;

    private List<CloudAdvertisementGrid> specialLists;

    private List<SpecialBottomAdsModel> specialAds;

    private List<CloudQualityLifeList> qualityLifes;

    private List<QualityBottomAdsModel> qualityAds;

    private List<CloudGroupBuy> groupBuys;

    /**
     * Each getter returns the stored list object itself, so changes a caller makes to it are seen
     * by every later caller.
     */
    public List<HomeBannerModel> getSlideShows() {
        return slideShows;
    }

    public List<CloudCommodityClassifyDetail> getClassifications() {
        return classifications;
    }

    public List<NavigationBottomAdsModel> getNavigationAds() {
        return navigationAds;
    }

    public List<CloudSeckillModel> getSeckills() {
        return seckills;
    }

    public List<SeckillBottomAdsModel> getSeckillAds() {
        return seckillAds;
    }

    public List<CloudAdvertisementGrid> getSpecialLists() {
        return specialLists;
    }

    public List<SpecialBottomAdsModel> getSpecialAds() {
        return specialAds;
    }

    public List<CloudQualityLifeList> getQualityLifes() {
        return qualityLifes;
    }

    public List<QualityBottomAdsModel> getQualityAds() {
        return qualityAds;
    }

    public List<CloudGroupBuy> getGroupBuys() {
        return groupBuys;
    }

    /**
     * The response is copied into this presenter's fields rather than passed to the view;
     * showHomeData is only the cue to read them.
     */
    public void loadHomeData() {
        ApiClient.create(UserApi.class).getHomeIndex().enqueue(new RequestCallBack(view.getHostContext()) {
            @Override
            public void onSuccess(String response) {
                HomeDataModel model = GsonUtils.fromJson(response, HomeDataModel.class);
                HomePresenter.this.slideShows = model.getSlide_show();
                // The navigation lists are kept as classifications here, apart from the
                // RecommendedClassificationDataBean list that loadClassifications delivers to the
                // view.
                HomePresenter.this.classifications = model.getNavigation_lists();
                HomePresenter.this.navigationAds = model.getNavigation_adv();
                HomePresenter.this.seckills = model.getSeckill();
                HomePresenter.this.seckillAds = model.getSeckill_adv();
                HomePresenter.this.specialLists = model.getSpecial_lists();
                HomePresenter.this.specialAds = model.getSpecial_adv();
                HomePresenter.this.qualityLifes = model.getQuality();
                HomePresenter.this.qualityAds = model.getQuality_adv();
                HomePresenter.this.groupBuys = model.getGroupbuy();
                // The fields are filled before this check, so a load that finishes with no view
                // attached still leaves the getters populated.
                if (view != null) {
                    view.showHomeData();
                }
            }

            @Override
            public void onNetworkError() {
                if (view!=null) {
                    // On a network failure a short toast appears, then the home status view gets
                    // the no-network text and icon, and the empty state is shown.
                    ToastUtils.showShort(view.getHostContext().getResources().getText(R.string.app_network_anomaly));
                    view.onStateChanged(R.string.text_no_net_work, R.id.id_model_fragment_home_status_view, R.mipmap.icon_no_net_work);
                    view.onShowEmpty();
                }
            }

            @Override
            public void onError(String msg) {
                // The base callback handles msg first; after that only the empty state is shown,
                // and no status text or icon is set, unlike the network case.
                super.onError(msg);
                if (view != null) {
                    view.onShowEmpty();
                }
            }
        });
    }

    /**
     * Calls showLoading before the request, then gives the parsed list to showClassifications;
     * failures go to showClassificationError without the message.
     */
    public void loadClassifications() {
        view.showLoading();
        ApiClient.create(MainApi.class).getHomeClassification().enqueue(new RequestCallBack(view.getHostContext()) {
            @Override
            public void onSuccess(String response) {
                // The whole response body is parsed into the list that is handed to the view.
                List<RecommendedClassificationDataBean> classifications = GsonListUtils.parseList(response, RecommendedClassificationDataBean.class);
                if (view != null) {
                    view.showClassifications(classifications);
                }
            }

            @Override
            public void onError(String msg) {
                // super.onError is not called here, so the base callback's error handling is
                // skipped for this request.
                if (view != null) {
                    view.showClassificationError();
                }
            }
        });
    }

    /**
     * Requests one page of recommended products, passing categoryId, page and pageSize to the
     * request unchanged. With showLoading false the request runs without the loading indicator.
     */
    public void loadProducts(String categoryId, int page, int pageSize, boolean showLoading) {
        if (view!=null) {
            if (showLoading) {
                view.showLoading();
            }
        }
        // The parsed bean goes whole to showRecommendedProducts; the presenter keeps no page
        // state, so the caller must track which page it asked for.
        ApiClient.create(MainApi.class).searchHomeNav(categoryId, page, pageSize).enqueue(new RequestCallBack(view.getHostContext()) {
            @Override
            public void onSuccess(String response) {
                RecommendedProductListBean bean = GsonUtils.fromJson(response, RecommendedProductListBean.class);
                if (view != null) {
                    view.showRecommendedProducts(bean);
                }
            }

            @Override
            public void onError(String msg) {
                // Only showProductsError reacts; msg is dropped, and super.onError is not invoked.
                if (view != null) {
                    view.showProductsError();
                }
            }
        });

    }
}
