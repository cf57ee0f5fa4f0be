// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): BaseQuickAdapter under its short name, whose convert is a().
package com.chad.library.a.a;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class b_2<T, K extends c_2> extends BaseQuickAdapter<T, K> {

    public b_2(int layoutResId) {
        super(layoutResId);
    }

    /** convert */
    protected abstract void a(K helper, T item);

    @Override
    protected void convert(K helper, T item) {
        a(helper, item);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new c_2(view);
    }
}
