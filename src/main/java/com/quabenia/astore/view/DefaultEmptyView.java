/*
 * An empty-state layout whose inflated content supplies a TextView and an ImageView, found by id
 * in onFinishInflate; the setters then change that text and icon.
 */
package com.quabenia.astore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quabenia.astore.R;

public class DefaultEmptyView extends LinearLayout {
    private TextView emptyText;
    private ImageView emptyIcon;

    public DefaultEmptyView(Context context) {
        this(context, null);
    }

    public DefaultEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Until inflation finishes, or if an id is missing from the content, these fields stay
        // null and the setters throw NullPointerException.
        emptyText = findViewById(R.id.id_widget_no_network_tips_tv);
        emptyIcon = findViewById(R.id.id_widget_no_network_icon_iv);
    }

    public void setEmptyText(int strId) {
        emptyText.setText(strId);
    }

    public void setEmptyText(String text) {
        emptyText.setText(text);
    }

    public void setEmptyIcon(int source) {
        emptyIcon.setImageResource(source);
    }
}
