/*
 * Gives every tab view in a TabLayout the same left and right margin by editing the layout params
 * of the children of the layout's first child. If that first child is not a ViewGroup, nothing
 * changes.
 */
package com.quabenia.astore.utils;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

public class TabLayoutUtils {
    /**
     * 为 TabLayout 中每个 tab 设置左右 margin
     *
     * @param tabs   TabLayout
     * @param margin int
     */
    public static void setTabMargins(TabLayout tabs, int margin) {
        View slidingTabStrip = tabs.getChildAt(0);
        if (slidingTabStrip instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) slidingTabStrip;
            int itemCount = group.getChildCount();
            for (int i = 0; i < itemCount; i++) {
                View tabView = group.getChildAt(i);
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).leftMargin = margin;
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).rightMargin = margin;
                }
            }
            // The params are changed in place, so a new layout pass is needed before the margins
            // show.
            tabs.requestLayout();
        }
    }
}
