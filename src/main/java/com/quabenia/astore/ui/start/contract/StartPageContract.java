package com.quabenia.astore.ui.start.contract;

import com.quabenia.astore.base.BaseContract;

public interface StartPageContract {

    interface Presenter extends BaseContract.Presenter {

    }

    /**
     * attachPresenter is called after area data loads, and detachPresenter when the request fails
     * or errors.
     */
    interface View extends BaseContract.View {

        void attachPresenter();
        void detachPresenter();

    }
}
