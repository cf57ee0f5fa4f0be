package com.quabenia.astore.bean;

/**
 * 专题下方广告 (special_adv). type drives HomeFragment.handleAdLink; only the first entry of the list is shown.
 */
public class SpecialBottomAdsModel {
    private String imgpath;
    private String type;
    private String title;
    private String value;
    private String code;

    public String getImgpath() {
        return imgpath;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getCode() {
        return code;
    }
}
