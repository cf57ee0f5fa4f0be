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
         * Each is told that its list has been loaded: the hot words, the rotating hint's
         * keywords and the suggestions for the typed text.
         */
        void showHotWords();
        void showRecommendKeywords();
        void showSearchKeyWords();
    }
}
