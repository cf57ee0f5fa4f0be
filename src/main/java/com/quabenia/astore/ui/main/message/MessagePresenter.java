/*
 * Loads new messages for the message view. loadMessages shows the loading state, queues the
 * MainApi request, and on success parses the response as a JSON list of MessageBean before passing
 * it to view.showMessages. Only the success callback is overridden here.
 */
package com.quabenia.astore.ui.main.message;

import com.quabenia.astore.base.BasePresenter;
import com.quabenia.astore.bean.MessageBean;
import com.quabenia.astore.http.ApiClient;
import com.quabenia.astore.http.RequestCallBack;
import com.quabenia.astore.http.api.MainApi;
import com.quabenia.astore.utils.GsonListUtils;

import java.util.List;

public class MessagePresenter extends BasePresenter<MessageContract.View> implements MessageContract.Presenter{

    public void loadMessages() {
        view.showLoading();
        ApiClient.create(MainApi.class).getNewMessages()
                .enqueue(new RequestCallBack(view.getHostContext()) {
                    @Override
                    public void onSuccess(String response) {
                        // The whole response body is parsed as a list, so the beans keep the
                        // server's order, which showMessages relies on for its index check.
                        List<MessageBean> beans = GsonListUtils.parseList(response, MessageBean.class);
                        view.showMessages(beans);
                    }
                });
    }
}
