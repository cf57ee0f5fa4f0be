package com.quabenia.astore.ui.main.message;

import com.quabenia.astore.base.BaseContract;
import com.quabenia.astore.bean.MessageBean;

import java.util.List;

/**
 * View2 adds only showMessages, and Presenter adds nothing to the base contract.
 */
public interface MessageContract {
      interface Presenter extends BaseContract.Presenter {
    }

    interface View2 extends BaseContract.View2 {
        void showMessages(List<MessageBean> beans);
    }
}
