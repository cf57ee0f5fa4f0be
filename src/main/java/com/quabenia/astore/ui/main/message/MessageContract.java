package com.quabenia.astore.ui.main.message;

import com.quabenia.astore.base.BaseContract;
import com.quabenia.astore.bean.MessageBean;

import java.util.List;

/**
 * View adds only showMessages, and Presenter adds nothing to the base contract.
 */
public interface MessageContract {
      interface Presenter extends BaseContract.Presenter {
    }

    interface View extends BaseContract.View {
        void showMessages(List<MessageBean> beans);
    }
}
