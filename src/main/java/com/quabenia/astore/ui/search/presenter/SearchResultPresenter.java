/*
 * Runs a product search and hands the parsed result to the view. search() sends the keywords, sort
 * value, page and size through UserApi.searchProducts. It parses the reply into one
 * SearchResultListModel with GsonUtils, and the view reads it back through getSearchResult().
 */
package com.quabenia.astore.ui.search.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.quabenia.astore.base.BasePresenter;
import com.quabenia.astore.bean.SearchResultListModel;
import com.quabenia.astore.http.ApiClient;
import com.quabenia.astore.http.RequestCallBack;
import com.quabenia.astore.http.api.UserApi;
import com.quabenia.astore.ui.search.contract.SearchKeyWordContract;

/**
 * The type argument is the type of `view`. Results are stored in searchResult before view.showSearchResult()
 * is notified.
 */
public class SearchResultPresenter extends BasePresenter<SearchKeyWordContract.SearchKeyWordPresenter>
        implements SearchKeyWordContract.SearchKeyWordView {

    /**
     * This is null until the first successful search. Each later success replaces it, so it only
     * ever holds the latest response.
     */
    private SearchResultListModel searchResult;

    public SearchResultListModel getSearchResult() {
        return searchResult;
    }

    public void search(String keywords, String sorts, int page, int size) {
        ApiClient.create(UserApi.class)
                .searchProducts(keywords, sorts, page, size)
                .enqueue(new RequestCallBack(view.getHostContext()) {

                    @Override
                    public void onSuccess(String result) {
                        // Assigned before view.showSearchResult() so the view reads the new result.
                        searchResult = GsonUtils.fromJson(result, SearchResultListModel.class);
                        view.showSearchResult();
                    }

                    @Override
                    public void onComplete() {
                        // After the base completion handling, onShowError() is called on the view.
                        // When view is null the call is skipped.
                        super.onComplete();
                        if (view!=null) {
                            view.onShowError();
                        }
                    }
                });
    }

}
