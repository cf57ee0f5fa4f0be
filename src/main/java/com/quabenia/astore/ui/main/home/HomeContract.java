/*
 * Declares the home screen's presenter and view roles on top of the base contract; the view gets
 * recommended products, classification lists, separate error callbacks for each, and a bare signal
 * that home data is ready.
 */
package com.quabenia.astore.ui.main.home;

import com.quabenia.astore.base.BaseContract;
import com.quabenia.astore.bean.RecommendedClassificationDataBean;
import com.quabenia.astore.bean.RecommendedProductListBean;

import java.util.List;

public interface HomeContract {

    interface Presenter extends BaseContract.Presenter {

    }

    interface View extends BaseContract.View {

        void showRecommendedProducts(RecommendedProductListBean recommendedBean);

        void showClassifications(List<RecommendedClassificationDataBean> classifications);

        void showClassificationError();

        void showProductsError();

        void showHomeData();
    }
}
