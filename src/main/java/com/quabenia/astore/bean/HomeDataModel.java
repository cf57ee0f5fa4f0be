/*
 * Gathers the home page sections into one object that can travel in a Parcel: slides, navigation
 * entries, seckill groups, special grids, quality lists and group buys. Four of these sections
 * have a matching ad list. The six section lists go through writeTypedList, and the Parcel
 * constructor reads the same six back in matching order, each with its element type's CREATOR. The
 * four ad lists exist only as plain fields with getters and setters.
 */
package com.quabenia.astore.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描述 首页商品云店数据模块
 */
public class HomeDataModel implements Parcelable {
    private List<HomeBannerModel> slide_show;
    private List<CloudCommodityClassifyDetail> navigation_lists;
    private List<NavigationBottomAdsModel> navigation_adv;

    private List<CloudSeckillModel> seckill;
    private List<SeckillBottomAdsModel> seckill_adv;

    private List<CloudAdvertisementGrid> special_lists;
    private List<SpecialBottomAdsModel> special_adv;

    private List<CloudQualityLifeList> quality;
    private List<QualityBottomAdsModel> quality_adv;

    private List<CloudGroupBuy> groupbuy;

    // the *_adv lists are not written to the parcel
    protected HomeDataModel(Parcel in) {
        // The order here must match writeToParcel line for line: slide_show, navigation_lists,
        // seckill, special_lists, quality, groupbuy. Reading a section with the wrong CREATOR
        // would decode one section's bytes as another type's fields.
        slide_show = in.createTypedArrayList(HomeBannerModel.CREATOR);
        navigation_lists = in.createTypedArrayList(CloudCommodityClassifyDetail.CREATOR);
        // Each seckill element carries its own nested detail list, so this one call reads a
        // two-level structure.
        seckill = in.createTypedArrayList(CloudSeckillModel.CREATOR);
        special_lists = in.createTypedArrayList(CloudAdvertisementGrid.CREATOR);
        quality = in.createTypedArrayList(CloudQualityLifeList.CREATOR);
        groupbuy = in.createTypedArrayList(CloudGroupBuy.CREATOR);
    }

    public static final Creator<HomeDataModel> CREATOR = new Creator<HomeDataModel>() {
        @Override
        public HomeDataModel createFromParcel(Parcel in) {
            return new HomeDataModel(in);
        }

        @Override
        public HomeDataModel[] newArray(int size) {
            return new HomeDataModel[size];
        }
    };

    public List<HomeBannerModel> getSlide_show() {
        return slide_show;
    }

    public void setSlide_show(List<HomeBannerModel> slide_show) {
        this.slide_show = slide_show;
    }

    public List<CloudCommodityClassifyDetail> getNavigation_lists() {
        return navigation_lists;
    }

    public void setNavigation_lists(List<CloudCommodityClassifyDetail> navigation_lists) {
        this.navigation_lists = navigation_lists;
    }

    public List<NavigationBottomAdsModel> getNavigation_adv() {
        return navigation_adv;
    }

    public void setNavigation_adv(List<NavigationBottomAdsModel> navigation_adv) {
        this.navigation_adv = navigation_adv;
    }

    public List<CloudSeckillModel> getSeckill() {
        return seckill;
    }

    public void setSeckill(List<CloudSeckillModel> seckill) {
        this.seckill = seckill;
    }

    public List<SeckillBottomAdsModel> getSeckill_adv() {
        return seckill_adv;
    }

    public void setSeckill_adv(List<SeckillBottomAdsModel> seckill_adv) {
        this.seckill_adv = seckill_adv;
    }

    public List<CloudAdvertisementGrid> getSpecial_lists() {
        return special_lists;
    }

    public void setSpecial_lists(List<CloudAdvertisementGrid> special_lists) {
        this.special_lists = special_lists;
    }

    public List<SpecialBottomAdsModel> getSpecial_adv() {
        return special_adv;
    }

    public void setSpecial_adv(List<SpecialBottomAdsModel> special_adv) {
        this.special_adv = special_adv;
    }

    public List<CloudQualityLifeList> getQuality() {
        return quality;
    }

    public void setQuality(List<CloudQualityLifeList> quality) {
        this.quality = quality;
    }

    public List<QualityBottomAdsModel> getQuality_adv() {
        return quality_adv;
    }

    public void setQuality_adv(List<QualityBottomAdsModel> quality_adv) {
        this.quality_adv = quality_adv;
    }

    public List<CloudGroupBuy> getGroupbuy() {
        return groupbuy;
    }

    public void setGroupbuy(List<CloudGroupBuy> groupbuy) {
        this.groupbuy = groupbuy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeTypedList writes a count and then delegates to the element's writeToParcel. A
        // null section is written as a marker and comes back null, not empty, so code reading a
        // rebuilt copy has to allow for null sections.
        dest.writeTypedList(slide_show);
        dest.writeTypedList(navigation_lists);
        dest.writeTypedList(seckill);
        dest.writeTypedList(special_lists);
        dest.writeTypedList(quality);
        dest.writeTypedList(groupbuy);
    }
}
