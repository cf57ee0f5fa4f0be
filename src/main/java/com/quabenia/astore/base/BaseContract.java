package com.quabenia.astore.base;

import android.content.Context;

/**
 * 契约类 用于对v 和 p的 规定
 */
public interface BaseContract {

    /**
     * The base activity and fragment call attachView in onCreate and detachView in onDestroy.
     */
    interface Presenter<T extends View> {

        /**
         * 添加view使用
         * @param view real view
         */
        void attachView(T view);

        /**
         * 释放view
         */
        void detachView();
    }

    /**
     * Implemented by the base activity and the base fragment. A fragment hands loading and state
     * changes to its host activity.
     */
    interface View {

        /**
         * show loading
         */
        void showLoading();

        /**
         * show data is empty
         */
        void onShowEmpty();

        /**
         * 当加载失败时显示错误页面
         */
        void onShowError();

        /**
         * @param oldState
         * @param newState
         * @param status
         */
        void onStateChanged(int oldState, int newState, int status);

        /**
         * @return such as this, activity, fragment, etc
         */
        Context getHostContext();
    }
}
