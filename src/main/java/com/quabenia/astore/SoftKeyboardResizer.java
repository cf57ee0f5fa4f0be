/*
 * Keeps an activity's content above the soft keyboard by changing the height of the first child of
 * its content frame. The instance that assistActivity creates is kept alive only by the global
 * layout listener it registers, and that child must already exist, so the call has to come after
 * the layout is set. On each layout pass it reads the visible window height and, when that height
 * has changed, either shrinks the child or restores the height recorded on the first pass.
 */
package com.quabenia.astore;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyboardResizer {

    private Activity activity;
    private View contentView;
    /**
     * Height of the content child at its first global layout; it is restored whenever the keyboard
     * is judged closed.
     */
    private int originalHeight;
    private boolean firstLayout = true;
    /**
     * Starts at 0, so the first layout pass always sets a height unless the visible frame is
     * empty.
     */
    private int previousUsableHeight;
    private FrameLayout.LayoutParams contentLayoutParams;
    private int statusBarHeight;

    public static void assistActivity(Activity activity) {
        new SoftKeyboardResizer(activity);
    }

    private SoftKeyboardResizer(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        // Status bar height in pixels, read from the platform dimension and added back on KitKat
        // and later.
        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        this.activity = activity;
        FrameLayout content = this.activity.findViewById(android.R.id
                .content);
        this.contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (firstLayout) {
                    originalHeight = SoftKeyboardResizer.this.contentView.getHeight();
                    firstLayout = false;
                }
                resizeContent();
            }
        });

        contentLayoutParams = (FrameLayout.LayoutParams)
                this.contentView.getLayoutParams();
    }

    // Shrinks the content while the soft keyboard covers more than a quarter of the root view.
    private void resizeContent() {
        int usableHeightNow = computeVisibleHeight();
        if (usableHeightNow != previousUsableHeight) {
            int rootViewHeight = contentView.getRootView().getHeight();
            int softKeyboardHeight = rootViewHeight - usableHeightNow;

            // Example: a 1920 px root with 1100 px visible gives an 820 px keyboard estimate,
            // which is above 480. On KitKat or later with a 72 px status bar, the height becomes
            // 1920 - 820 + 72 = 1172. With 1848 px visible the estimate is 72, below 480, so
            // originalHeight is restored.
            if (softKeyboardHeight > (rootViewHeight / 4)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    contentLayoutParams.height = rootViewHeight - softKeyboardHeight
                            + statusBarHeight;
                } else {
                    contentLayoutParams.height = rootViewHeight - softKeyboardHeight;
                }

            } else {
                contentLayoutParams.height = originalHeight;
            }
            // Recording previousUsableHeight means that the layout pass caused by requestLayout,
            // which reports the same visible height, does not resize again.
            contentView.requestLayout();
            previousUsableHeight = usableHeightNow;
        }
    }

    private int computeVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // Height of the window's visible display frame, which shrinks while the keyboard covers
        // the bottom of the window.
        return (r.bottom - r.top);
    }
}
