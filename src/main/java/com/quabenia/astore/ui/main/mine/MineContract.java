/*
 * Declares the presenter and view roles of the mine screen, where the view shows a cart count, VIP
 * details and user details.
 */
package com.quabenia.astore.ui.main.mine;

import com.quabenia.astore.base.BaseContract;

public interface MineContract {

    interface MinePresenterContract extends BaseContract.Presenter {
    }

    interface MineViewContract extends BaseContract.View {
        void showCartNum(int num);

        void showVipInfo();

        void showUserInfo();
    }
}
