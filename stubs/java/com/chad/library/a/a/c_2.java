// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): BaseViewHolder under its short name, with the members this app calls.
package com.chad.library.a.a;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class c_2 extends BaseViewHolder {

    public c_2(View view) {
        super(view);
    }

    /** getView */
    public <T extends View> T c(int viewId) {
        return getView(viewId);
    }

    /** setText */
    public c_2 a(int viewId, CharSequence value) {
        setText(viewId, value);
        return this;
    }

    /** setOnClickListener on the view with this id */
    public c_2 a(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
