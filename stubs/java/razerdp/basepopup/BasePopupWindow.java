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
 * The content from a() sits in the middle of a dimmed full-screen window over the activity given to
 * the constructor. A tap on the dimmed part closes it. The show and dismiss animations of b() and
 * c() are played on the content.
 */
public abstract class BasePopupWindow {

    private final Context context;
    private final View contentView;
    private final PopupWindow popupWindow;

    public BasePopupWindow(Context context) {
        this.context = context;
        contentView = a();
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

    /** onCreateContentView */
    public abstract View a();

    /** onCreateShowAnimation: none unless overridden. */
    protected Animation b() {
        return null;
    }

    /** onCreateDismissAnimation: none unless overridden. */
    protected Animation c() {
        return null;
    }

    /** createPopupById: inflates the content layout. */
    public View b(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    /** findViewById in the content. */
    public View c(int id) {
        return contentView.findViewById(id);
    }

    /** getDefaultScaleAnimation: grows from the centre. */
    protected Animation q() {
        return c(true);
    }

    /** getDefaultScaleAnimation(in): grows from the centre when in, else shrinks into it. */
    protected Animation c(boolean in) {
        float from = in ? 0f : 1f;
        Animation animation = new ScaleAnimation(from, 1f - from, from, 1f - from,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        return animation;
    }

    public void showPopupWindow() {
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        Animation show = b();
        if (show != null) {
            contentView.startAnimation(show);
        }
    }

    /** dismiss */
    public void o() {
        dismiss();
    }

    /** Plays the dismiss animation, then closes the popup. */
    public void dismiss() {
        Animation exit = c();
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
