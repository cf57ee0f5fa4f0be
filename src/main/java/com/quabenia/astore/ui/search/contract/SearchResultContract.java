package com.quabenia.astore.ui.search.contract;

import com.quabenia.astore.base.BaseContract;

/**
 * 搜索结果页契约接口
 */
public interface SearchResultContract {

    interface SearchResultView extends BaseContract.Presenter{

    }

    interface SearchResultPresenter extends BaseContract.View{
        /**
         * Actions the result screen can ask for.
         */
        void search();
        void loadMore();
        void clearHistory();
    }
}
