package com.quabenia.astore.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabenia.astore.R;
import com.quabenia.astore.adapter.model.MessageItem;

import java.util.List;

/**
 * Rows of the message tab, one layout per MessageItem type: 1 = divider, 2 = message text,
 * 3 = section gap, 4 = notice (a type 6 message). Types 2 and 4 show the message's con_txt.
 */
public class MessageMultiAdapter extends BaseMultiItemQuickAdapter<MessageItem, BaseViewHolder> {

    public MessageMultiAdapter(List<MessageItem> data) {
        super(data);
        addItemType(1, R.layout.item_message_divider);
        addItemType(2, R.layout.item_message_text);
        addItemType(3, R.layout.item_message_section);
        addItemType(4, R.layout.item_message_notice);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageItem item) {
        // Divider and section rows carry no message and have no text.
        if (item.getMessage() != null) {
            String text = item.getMessage().con_txt;
            helper.setText(R.id.tv_item_message_content, text == null ? "" : text);
        }
    }

    /**
     * Replaces the shown rows with items and redraws.
     */
    public void setItems(List<MessageItem> items) {
        setNewData(items);
    }

    /**
     * Binds every row again, e.g. after the messages' texts changed.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
}
