/*
 * Swaps the hint with a fade run by one ValueAnimator: the hint colour's alpha falls to zero, the
 * text is replaced, then the alpha rises again. The hint colour read at construction is the base
 * for every alpha step. Each new animation, setHintString and detaching cancel the running
 * animator first, so only one animator changes the hint at a time.
 */
package com.quabenia.astore.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText whose hint can be swapped with an animation: the old hint fades out, the new one
 * fades in (the search box rotates recommended keywords through it).
 */
public class HintAnimationEdittext extends AppCompatEditText {

    private static final long HINT_ANIMATION_DURATION = 400;

    /**
     * Captured once, after the superclass has applied its attributes; every faded colour keeps its
     * RGB and scales its alpha.
     */
    private int hintColor;
    private ValueAnimator hintAnimator;

    public HintAnimationEdittext(Context context) {
        super(context);
        hintColor = getCurrentHintTextColor();
    }

    public HintAnimationEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        hintColor = getCurrentHintTextColor();
    }

    public HintAnimationEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hintColor = getCurrentHintTextColor();
    }

    /**
     * Sets the hint at once, without animation.
     */
    public void setHintString(String hint) {
        cancelHintAnimation();
        setHint(hint);
    }

    /**
     * Fades the current hint out and the given one in.
     */
    public void animateHint(final CharSequence hint) {
        cancelHintAnimation();
        // One value covers both halves: at 0.5 the old hint is at half alpha, and at 1.5 the new
        // hint is at half alpha.
        hintAnimator = ValueAnimator.ofFloat(0f, 2f);
        hintAnimator.setDuration(HINT_ANIMATION_DURATION);
        hintAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private boolean swapped;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // 0..1 fades the old hint out, 1..2 fades the new one in.
                if (value >= 1f && !swapped) {
                    swapped = true;
                    setHint(hint);
                }
                setHintAlpha(value < 1f ? 1f - value : value - 1f);
            }
        });
        hintAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Leaves the new hint at full alpha even if no update frame landed at exactly 2.
                setHint(hint);
                setHintAlpha(1f);
            }
        });
        hintAnimator.start();
    }

    private void cancelHintAnimation() {
        if (hintAnimator != null) {
            // The listeners are removed before cancel, so the end listener, which cancel also
            // fires, cannot put in the interrupted target hint.
            hintAnimator.removeAllListeners();
            hintAnimator.removeAllUpdateListeners();
            hintAnimator.cancel();
            hintAnimator = null;
            setHintAlpha(1f);
        }
    }

    private void setHintAlpha(float fraction) {
        // The fraction is clamped to 0..1; with a base alpha of 255 and a fraction of 0.25, the
        // alpha is round(63.75) = 64.
        int alpha = Math.round(Color.alpha(hintColor) * Math.max(0f, Math.min(1f, fraction)));
        setHintTextColor((hintColor & 0x00FFFFFF) | (alpha << 24));
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelHintAnimation();
        super.onDetachedFromWindow();
    }
}
