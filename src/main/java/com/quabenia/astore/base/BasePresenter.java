/*
 * Stores the view given to attachView, cast unchecked to T, and clears it on detachView;
 * subclasses read the protected view field.
 */
package com.quabenia.astore.base;

/**
 * Presenter基类
 * @param <T> view
 */

public class BasePresenter<T extends BaseContract.View> implements BaseContract.Presenter {

    /**
     * the attached view
     */
    protected T view;

    @Override
    public void attachView(BaseContract.View view) {

        this.view = (T) view;
    }

    @Override
    public void detachView() {

        if (view != null) {

            view = null;
        }
    }
}
