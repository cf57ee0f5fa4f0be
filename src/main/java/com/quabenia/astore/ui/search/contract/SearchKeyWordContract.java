package com.quabenia.astore.ui.search.contract;

import com.quabenia.astore.base.BaseContract;

/**
 * 搜索关键词页契约接口
 */
public interface SearchKeyWordContract {

    interface SearchKeyWordView extends BaseContract.Presenter{
    }

    /**
     * Only showSearchResult is declared here; there is no paging or history clearing.
     */
    interface SearchKeyWordPresenter extends BaseContract.View{
        void showSearchResult();
    }

}
