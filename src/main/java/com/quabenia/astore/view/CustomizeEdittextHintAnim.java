/*
 * Hosts a single EditText and moves its hint into a separate TextView pinned to the bottom. That
 * TextView shrinks and rises while the field has focus, and drops back once focus leaves an empty
 * field. Inflation must add the EditText before onFinishInflate runs, because that method reads
 * and clears its hint. The hint view's window position, recorded once there, is the shared base
 * for both animations.
 */
package com.quabenia.astore.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.quabenia.astore.R;

public class CustomizeEdittextHintAnim extends FrameLayout {
    /**
     * Set by the first EditText passed to addView; a second one throws.
     */
    private EditText editText;
    private TextView hintView;
    /**
     * Window x and y of the hint view, taken once; y is where translationY starts or ends, and x
     * feeds the scaling pivot.
     */
    private int[] location;
    private Context context;


    public CustomizeEdittextHintAnim(Context context) {
        super(context);
        this.context = context;
    }

    public CustomizeEdittextHintAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CustomizeEdittextHintAnim(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * ViewGroup's other addView overloads end here, so inflated children pass through it too. An
     * EditText gets MATCH_PARENT by WRAP_CONTENT params that replace any it came with.
     */
    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText) {
            if (editText != null) {
                throw new IllegalArgumentException("Can only have one Edittext subview");
            } else {
                editText = (EditText) child;
                FrameLayout.LayoutParams layoutParams = new LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                layoutParams.setLayoutDirection(LAYOUT_DIRECTION_LOCALE);
                editText.setLayoutParams(layoutParams);
                // these params, not the ones given, go to super below
                params = layoutParams;
            }
        }
        super.addView(child, index, params);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        createHintView();
        makeFocusable();
        // 记录 hint 的初始位置
        if (this.location == null || this.location.length == 0) {
            this.location = new int[2];
            hintView.getLocationInWindow(location);
        }
        // The hint moves to hintView and the field's own hint is emptied, so the text shows only
        // once. With no EditText child, editText is null and this line throws
        // NullPointerException.
        hintView.setText(editText.getHint());
        editText.setHint("");

        // Gaining focus always raises the hint, but losing focus lowers it only when the field is
        // empty, so typed text does not sit under the hint.
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // hint 的动画，向上动画
                    animateHintUp();
                } else {
                    if (editText.getText().length() == 0) {
                        // hint 的动画，向下动画
                        animateHintDown();
                    }
                }
            }
        });
    }

    /**
     * 使父视图可聚焦
     */
    private void makeFocusable() {
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
    }

    private void createHintView() {
        // The null guard keeps repeat calls from adding a second hint view. The hint view is added
        // after the EditText, so the FrameLayout draws it on top.
        if (hintView == null) {
            hintView = new TextView(context);
            hintView.setTextColor(Color.parseColor("#999999"));
            hintView.setTextSize(15F);
            hintView.setTextDirection(TEXT_DIRECTION_LOCALE);
            FrameLayout.LayoutParams hintViewLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            hintViewLayoutParams.gravity = Gravity.BOTTOM;
            hintViewLayoutParams.setMargins(
                    context.getResources().getDimensionPixelSize(R.dimen.app_length_0),
                    context.getResources().getDimensionPixelSize(R.dimen.app_length_15),
                    context.getResources().getDimensionPixelSize(R.dimen.app_length_0),
                    context.getResources().getDimensionPixelSize(R.dimen.app_length_0));
            hintView.setLayoutParams(hintViewLayoutParams);
            hintView.setGravity(Gravity.START);
            hintView.setPadding(
                    context.getResources().getDimensionPixelSize(R.dimen.app_length_0),
                    context.getResources().getDimensionPixelSize(R.dimen.app_length_0),
                    context.getResources().getDimensionPixelSize(R.dimen.app_length_0),
                    context.getResources().getDimensionPixelSize(R.dimen.app_length_15));
            this.addView(hintView);
        }
    }

    private void animateHintUp() {
        // Moves from location[1] up by pt2Px of the app_length_5 size; animateHintDown plays the
        // same values in reverse.
        ObjectAnimator translate = ObjectAnimator.ofFloat(hintView, "translationY", new float[]{
                location[1],
                location[1]
                        - AdaptScreenUtils.pt2Px(context.getResources().getDimensionPixelSize(R.dimen.app_length_5))});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(hintView, "scaleY", new float[]{1F, 0.7F});
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(hintView, "scaleX", new float[]{1F, 0.7F});
        // In right-to-left layout the pivot sits at the right edge, so the hint shrinks toward its
        // start side in either direction.
        if (LayoutDirectionUtils.Checker.isRtl()) {
            hintView.setPivotX(location[0] + hintView.getWidth());
        } else {
            hintView.setPivotX(location[0]);
        }
        // All three property changes run together over 100 ms at constant speed.
        AnimatorSet set = new AnimatorSet();
        set.setDuration(100);
        set.setInterpolator(new LinearInterpolator());
        set.playTogether(translate, scaleY, scaleX);
        set.start();
    }

    /**
     * Uses the same pivot and timing as animateHintUp, with scale going from 0.7 back to 1.
     */
    private void animateHintDown() {
        ObjectAnimator translate = ObjectAnimator.ofFloat(hintView, "translationY", new float[]{
                location[1]
                        - AdaptScreenUtils
                        .pt2Px(context.getResources().getDimensionPixelSize(R.dimen.app_length_5)),
                location[1]});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(hintView, "scaleY", new float[]{0.7F, 1F});
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(hintView, "scaleX", new float[]{0.7F, 1F});
        if (LayoutDirectionUtils.Checker.isRtl()) {
            hintView.setPivotX(location[0] + hintView.getWidth());
        } else {
            hintView.setPivotX(location[0]);
        }
        AnimatorSet set = new AnimatorSet();
        set.setDuration(100);
        set.setInterpolator(new LinearInterpolator());
        set.playTogether(translate, scaleY, scaleX);
        set.start();
    }
}
