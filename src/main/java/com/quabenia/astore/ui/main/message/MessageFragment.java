/*
 * Shows the message screen. Each time the fragment becomes visible, it asks MessagePresenter to
 * load messages, and the presenter passes the beans back through showMessages. That method
 * flattens the beans into typed MessageItem rows for MessageMultiAdapter. A PageInfo event stores
 * its title, and that title replaces the text of type-5 messages the next time rows are built.
 */
package com.quabenia.astore.ui.main.message;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.quabenia.astore.R;
import com.quabenia.astore.adapter.MessageMultiAdapter;
import com.quabenia.astore.adapter.model.MessageItem;
import com.quabenia.astore.base.BaseContract;
import com.quabenia.astore.base.BaseFragment;
import com.quabenia.astore.bean.MessageBean;
import com.quabenia.astore.event.PageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment implements MessageContract.View {

    @BindView(R.id.fl_message_title_layout)
    public FrameLayout fl_message_title_layout;
    @BindView(R.id.rv_message)
    public RecyclerView rv_message;

    private MessageMultiAdapter adapter;
    /**
     * Set only by onMessageEvent and null until the first PageInfo arrives; showMessages reads it.
     */
    private String filterText;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ((MessagePresenter) presenter).loadMessages();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.model_fragment_message;
    }

    @Override
    protected BaseContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initViews(View root) {
        initMessageList();
    }

    private void initMessageList() {
        rv_message.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; rows arrive only through adapter.setItems in showMessages.
        adapter = new MessageMultiAdapter(null);
        rv_message.setAdapter(adapter);
    }

    /**
     * MvpPresenter的创建、加载
     *
     * @return MessagePresenter
     */
    protected MessagePresenter newPresenter() {
        return new MessagePresenter();
    }

    /**
     * 初始化布局参数
     */
    @Override
    protected void initData() {
       super.initData();
        // Adds a top margin equal to the status bar height so the title bar sits below the status
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(fl_message_title_layout);

    }

    @Override
    public void showMessages(List<MessageBean> beans) {
        // A type-1 bean adds a bean-less row of view type 1, then a type-2 row. Types 2 to 4 add
        // one type-2 row each. Type 5 adds its type-2 row between two bean-less type-1 rows, and
        // type 6 adds a type-4 row. Any other type adds nothing. For bean types [1, 2, 6], the
        // rows are [1, 2, 2, 4].
        List<MessageItem> list=new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            switch (beans.get(i).type){
                case 1:
                    list.add(new MessageItem(1,null));
                    list.add(new MessageItem(2,beans.get(i)));
                    break;
                case 2:
                    list.add(new MessageItem(2,beans.get(i)));
                    break;
                case 3:
                    list.add(new MessageItem(2,beans.get(i)));
                    break;
                case 4:
                    list.add(new MessageItem(2,beans.get(i)));
                    break;
                case 5:
                    if (!StringUtils.isEmpty(filterText)){
                        // This overwrites the bean's own con_txt, so the new text is what the
                        // adapter shows.
                        beans.get(i).con_txt = filterText;
                    }
                    list.add(new MessageItem(1,null));
                    list.add(new MessageItem(2,beans.get(i)));
                    list.add(new MessageItem(1,null));
                    break;
                case 6:
                    // i counts positions over all beans, so the type-3 row appears only when a
                    // type-6 bean sits at index 6 of the list.
                    if (i==6){
                        list.add(new MessageItem(3,null));
                    }
                    list.add(new MessageItem(4,beans.get(i)));
                    break;

            }
        }
        adapter.setItems(list);
    }


    @Override
    public void onMessageEvent(Object o) {
        super.onMessageEvent(o);
        // The null check skips events that arrive before initMessageList has created the adapter.
        if (o instanceof PageInfo&&adapter != null) {
            filterText = ((PageInfo)o).getTitle();
            adapter.refresh();
        }

    }
}
