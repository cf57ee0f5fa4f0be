package com.quabenia.astore.ui.start.contract;

import com.quabenia.astore.base.BaseContract;

public interface StartPageContract {

    interface Presenter extends BaseContract.Presenter {

    }

    /**
     * onAreaDataLoaded is called after area data loads, and onAreaDataFailed when the request fails
     * or errors.
     */
    interface View extends BaseContract.View {

        void onAreaDataLoaded();
        void onAreaDataFailed();

    }
}
