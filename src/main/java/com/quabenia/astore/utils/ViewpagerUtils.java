/*
 * Makes a ViewPager page at a fixed speed by using reflection to swap its private scroller for one
 * that ignores requested durations.
 */
package com.quabenia.astore.utils;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * 控制ViewPager滑动速度
 */

public class ViewpagerUtils {

    /**
     * 设置切换界面的时间(300毫秒)
     */
    public  static void setFixedSpeedScroller(ViewPager viewPager ){
        try {
            // If the field is missing or inaccessible, the error is printed and the pager keeps
            // its own scroller.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            FixedSpeedScroller mScroller = new FixedSpeedScroller(viewPager.getContext(), new AccelerateInterpolator());
            mField.set(viewPager, mScroller);
            // Setting the duration after injection still applies, since the pager holds this same
            // scroller object.
            mScroller.setDuration(300);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 以固定时长滚动的Scroller
     */
    public static class FixedSpeedScroller extends Scroller {

        /**
         * Used for every scroll in place of the caller's duration; it stays 1000 ms until
         * setDuration is called.
         */
        private int duration = 1000;

        public FixedSpeedScroller(Context context) {
            super(context);
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        public void setDuration(int time) {
            duration = time;
        }

    }
}
