package com.quabenia.astore.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts a container back from its empty / no-network state: the DefaultEmptyView placeholders in
 * it are removed, so its own content shows again.
 */
public class EmptyViewHelper {

    private final Activity activity;
    private final View container;

    public EmptyViewHelper(Activity activity, View container) {
        this.activity = activity;
        this.container = container;
    }

    public void restore() {
        if (activity.isFinishing() || !(container instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) container;
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            if (group.getChildAt(i) instanceof DefaultEmptyView) {
                group.removeViewAt(i);
            }
        }
    }
}
