// Stand-in for BasePopup 2.x (not served): a popup whose content is built in the constructor; only the members this app calls.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * The content from onCreateContentView() sits in the middle of a dimmed full-screen window over the activity given to
 * the constructor. A tap on the dimmed part closes it. The show and dismiss animations of
 * onCreateShowAnimation() and onCreateDismissAnimation() are played on the content.
 */
public abstract class BasePopupWindow {

    private final Context context;
    private final View contentView;
    private final PopupWindow popupWindow;

    public BasePopupWindow(Context context) {
        this.context = context;
        contentView = onCreateContentView();
        FrameLayout screen = new FrameLayout(context);
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        screen.addView(contentView, new FrameLayout.LayoutParams(lp != null ? lp.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.setClickable(true);
        popupWindow = new PopupWindow(screen, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    public abstract View onCreateContentView();

    /** None unless overridden. */
    protected Animation onCreateShowAnimation() {
        return null;
    }

    /** None unless overridden. */
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /** Inflates the content layout. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    /** Looks the view up in the content. */
    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    /** Grows from the centre. */
    protected Animation getDefaultScaleAnimation() {
        return getDefaultScaleAnimation(true);
    }

    /** Grows from the centre when in, else shrinks into it. */
    protected Animation getDefaultScaleAnimation(boolean in) {
        float from = in ? 0f : 1f;
        Animation animation = new ScaleAnimation(from, 1f - from, from, 1f - from,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        return animation;
    }

    public void showPopupWindow() {
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        Animation show = onCreateShowAnimation();
        if (show != null) {
            contentView.startAnimation(show);
        }
    }

    /** Plays the dismiss animation, then closes the popup. */
    public void dismiss() {
        Animation exit = onCreateDismissAnimation();
        if (exit == null || !popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        contentView.startAnimation(exit);
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        }, exit.getDuration());
    }
}
