// Stand-in for MultipleStatusView, a vendored widget missing from the sources: only the members this app calls.
package multiplestatusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A frame that shows either its own children (the content) or an empty view in their place. A tap
 * on the empty view calls the retry listener.
 */
public class MultipleStatusView extends FrameLayout {

    private TextView emptyView;
    private View.OnClickListener retryListener;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = new TextView(getContext());
            emptyView.setGravity(Gravity.CENTER);
            emptyView.setText("No data");
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (retryListener != null) {
                        retryListener.onClick(v);
                    }
                }
            });
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(emptyView);
    }

    /** The empty view for a reason code (the app passes 7 for a search with no result): the same empty view. */
    public void showEmpty(int status) {
        showEmpty();
    }

    public void showContent() {
        show(null);
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        retryListener = listener;
    }

    /** Shows the given status view alone, or the content when it is null. */
    private void show(View statusView) {
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            boolean visible = statusView == null ? child != emptyView : child == statusView;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
