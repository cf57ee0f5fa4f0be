/*
 * Holds the list behind a BaseAdapter and runs each list swap and change notification on the main
 * thread, posting through a MainHandler bound to the main looper when called from another thread.
 * setItems stores a shallow copy, so later changes to the caller's list do not reach the adapter.
 * getCount and getItem treat a null list as empty and return null for positions past the end.
 * Subclasses supply getView and use the inflater built from the constructor's context.
 */
package com.quabenia.astore.base;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseAdapter that keeps its own copy of the items
 * and always updates and notifies on the main thread.
 */

public abstract class SuperBaseAdpter<T> extends BaseAdapter {

    /**
     * main handler
     */
    private MainHandler handler = new MainHandler(Looper.getMainLooper());

    /**
     * inflater
     */
    protected LayoutInflater inflater;

    /**
     * items
     */
    private List<T> items;

    /**
     * constructor
     *
     * @param context
     */
    public SuperBaseAdpter(Context context) {

        this.inflater = LayoutInflater.from(context);

        this.items = new ArrayList<>();
    }

    /**
     * @param position
     * @return
     */
    @Override
    public boolean isEnabled(int position) {

        // A null list or a position above the size disables the row; any other position falls back
        // to BaseAdapter's default.
        if (items == null || position > items.size()) {

            // 返回false表示当前单元项不可点击
            return false;
        }

        return super.isEnabled(position);
    }

    /**
     * 替换数据 在主线程中更新并刷新
     */
    public void setItems(final List<T> newItems) {

        final List<T> copied;

        if (newItems != null) {

            // 浅度Copy
            copied = new ArrayList<>(newItems);

        } else {

            copied = null;
        }

        // Both branches assign and notify together on the main thread, so the list is never
        // swapped from a background thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {

            items = copied;

            notifyDataSetChangedInternal();

        } else {

            // post to main thread
            handler.post(new Runnable() {

                @Override
                public void run() {

                    items = copied;

                    notifyDataSetChangedInternal();
                }
            });
        }
    }

    /**
     * super notification
     */
    private void notifyDataSetChangedInternal() {

        // Calls the superclass directly and skips this class's thread check, which the callers
        // have already done.
        super.notifyDataSetChanged();
    }

    /**
     * notify
     * 把此函数设置为强制在UI线程上呈现，方便使用者混合使用UI和非UI线程，不用总要使用runOnUiThread
     */
    @Override
    public void notifyDataSetChanged() {

        if (Looper.myLooper() == Looper.getMainLooper()) {

            notifyDataSetChangedInternal();

        } else {

            // post to main thread
            handler.post(new Runnable() {

                @Override
                public void run() {

                    notifyDataSetChangedInternal();
                }
            });
        }
    }

    /**
     * list size
     *
     * @return int
     */
    @Override
    public int getCount() {

        if(items == null) {

            return 0;
        }

        return items.size();
    }

    /**
     * @param position int
     * @return
     */
    @Override
    public T getItem(int position) {

        if(items == null) {

            return null;
        }

        // With three items, position 3 returns null instead of throwing.
        if(items.size() <= position) {

            return null;
        }

        return items.get(position);
    }

    /**
     * @param position
     * @return
     */
    @Override
    public long getItemId(int position) {

        // The id is the row index, so it changes when items shift.
        return position;
    }
}
