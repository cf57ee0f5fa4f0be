/*
 * Mutable pair of a page number and a title; page has a setter but no getter, and title has both.
 */
package com.quabenia.astore.event;

public class PageInfo {

    public int page;

    public String title;

    public void setPage(int page) {
        this.page = page;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
