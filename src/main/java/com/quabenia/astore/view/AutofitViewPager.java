package com.quabenia.astore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * 自动高度适应的ViewPager
 */

public class AutofitViewPager extends ViewPager {

    public AutofitViewPager(Context context) {
        this(context, null);
    }

    public AutofitViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Remeasures on each page change so the height follows the newly selected page.
        addOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The page of the current item. Pages are kept in the order they were added, not by item,
        // so each child's item is read from its layout params, where ViewPager keeps it (in a field
        // it does not expose). With no such page the height falls to 0 unless the spec is EXACTLY.
        View cur = null;
        try {
            Field position = LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            for (int i = 0; i < getChildCount() && cur == null; i++) {
                LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
                if (!params.isDecor && position.getInt(params) == this.getCurrentItem()) {
                    cur = getChildAt(i);
                }
            }
        } catch (ReflectiveOperationException e) {
            // no page found: cur stays null
        }
        if (cur != null) {
            // The child is measured with the pager's own specs.
            cur.measure(widthMeasureSpec, heightMeasureSpec);
        }

        setMeasuredDimension(getMeasuredWidth(), measureHeight(heightMeasureSpec, cur));
    }

    private int measureHeight(int measureSpec, View view) {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int heightSize = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            result = heightSize;
        } else {
            int childHeight = 0;
            if (view != null) {
                childHeight = view.getMeasuredHeight();
            }
            // AT_MOST caps the child height at the limit, e.g. child 600 and limit 400 give 400;
            // UNSPECIFIED keeps the child height.
            heightSize = mode == MeasureSpec.AT_MOST ? Math.min(childHeight, heightSize) : childHeight;
            result = heightSize;
        }

        return result;
    }
}
