/*
 * Fills the flow layout with one view per adapter item and wires each view's click to the tag
 * listener. setAdapter rebuilds every tag, so positions stay fixed until the next call.
 */
package com.quabenia.astore.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayoutView whose children are the tags of a TagAdapter; a tapped tag is reported with
 * its position.
 */
public class TagFlowLayoutView extends FlowLayoutView {

    private OnTagClickListener onTagClickListener;

    public TagFlowLayoutView(Context context) {
        super(context);
    }

    public TagFlowLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces all tags with the adapter's views.
     */
    public void setAdapter(TagAdapter<?> adapter) {
        // Views are cleared before the null check, so a null adapter leaves the layout empty.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            addTag(adapter, i);
        }
    }

    /**
     * The type parameter ties getItem's result to getView's argument for an adapter of unknown
     * type.
     */
    private <T> void addTag(TagAdapter<T> adapter, final int position) {
        final View tagView = adapter.getView(this, position, adapter.getItem(position));
        tagView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after setAdapter still receives
                // clicks.
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(tagView, position, TagFlowLayoutView.this);
                }
            }
        });
        addView(tagView);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public interface OnTagClickListener {

        boolean onTagClick(View view, int position, FlowLayoutView parent);

    }
}
