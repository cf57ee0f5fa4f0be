package com.quabenia.astore.bean;

/**
 * 品质生活下方广告 (quality_adv). type drives HomeFragment.handleAdLink; only the first entry of the list is shown.
 */
public class QualityBottomAdsModel {
    private String imgpath;
    private String type;
    private String value;
    private String code;

    public String getImgpath() {
        return imgpath;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getCode() {
        return code;
    }
}
