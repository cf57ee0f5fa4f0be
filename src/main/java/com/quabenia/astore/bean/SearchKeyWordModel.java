package com.quabenia.astore.bean;

/**
 * One keyword suggestion of searchkeyword.
 */
public class SearchKeyWordModel {
    private String title;

    public String getTitle() {
        return title;
    }
}
