/*
 * Wraps a MessageBean with an int that getItemType returns, so the value passed as position
 * decides which view type the item uses.
 */
package com.quabenia.astore.adapter.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quabenia.astore.bean.MessageBean;

public class MessageItem implements MultiItemEntity {

    public int position;

    public MessageBean message;

    public MessageItem(int position, MessageBean message) {
        this.position = position;
        this.message = message;
    }

    public MessageBean getMessage() {
        return this.message;
    }

    @Override
    public int getItemType() {
        return this.position;
    }

}
