// Stand-in for SmartRefreshLayout 1.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Holds one content view, with the header above it and the footer below it. Pulling the content
 * down from its top past the header's height and letting go refreshes; scrolling the content to its
 * end while load-more is enabled loads more. The header or footer is laid out in view while its
 * state lasts, pushing the content aside, and the finish calls end the state.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    public static final int STATE_NONE = 0;
    public static final int STATE_PULL = 1;
    public static final int STATE_RELEASE = 2;
    public static final int STATE_REFRESHING = 3;
    public static final int STATE_LOADING = 4;

    private static DefaultRefreshInitializer defaultInitializer;
    private static DefaultRefreshHeaderCreator defaultHeaderCreator;
    private static DefaultRefreshFooterCreator defaultFooterCreator;

    private RefreshInternal header;
    private RefreshInternal footer;
    private int[] primaryColors;
    private int state = STATE_NONE;
    private boolean enableLoadMore;
    private boolean noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float downY;
    private final int touchSlop;
    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = this::loadMoreAtEnd;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (defaultInitializer != null) {
            defaultInitializer.initialize(context, this);
        }
        if (defaultHeaderCreator != null) {
            header = defaultHeaderCreator.createRefreshHeader(context, this);
        }
        if (defaultFooterCreator != null) {
            footer = defaultFooterCreator.createRefreshFooter(context, this);
        }
        for (RefreshInternal part : new RefreshInternal[]{header, footer}) {
            if (part != null) {
                addView(part.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                if (primaryColors != null) {
                    part.setPrimaryColors(primaryColors);
                }
            }
        }
    }

    public static void setDefaultRefreshInitializer(DefaultRefreshInitializer initializer) {
        defaultInitializer = initializer;
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        defaultHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        defaultFooterCreator = creator;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout finishRefresh() {
        if (state == STATE_REFRESHING) {
            // The state ends at once, so the header simply disappears on the next layout, whereas
            // the library animates it closed.
            setState(STATE_NONE);
        }
        return this;
    }

    public RefreshLayout finishLoadMore() {
        if (state == STATE_LOADING) {
            setState(STATE_NONE);
        }
        return this;
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        // Only the flag is set here; the library also tells the footer, so that it can show that
        // nothing more is left.
        noMoreData = true;
        return finishLoadMore();
    }

    /** Starts a refresh and calls the refresh listener; false when one is under way. */
    public boolean autoRefresh() {
        if (state == STATE_REFRESHING || state == STATE_LOADING) {
            return false;
        }
        // A refresh starts the pages again, so more may be loaded after it.
        noMoreData = false;
        setState(STATE_REFRESHING);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    /** Calls the load-more listener when load-more is enabled and more is wanted. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || state != STATE_NONE) {
            return false;
        }
        setState(STATE_LOADING);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public RefreshLayout z(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout w(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout u(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout r(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout q(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout s(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout y(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout m(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout B(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout A(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout t(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout x(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout v(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        primaryColors = new int[colorIds.length];
        for (int k = 0; k < colorIds.length; k++) {
            primaryColors[k] = ContextCompat.getColor(getContext(), colorIds[k]);
        }
        for (RefreshInternal part : new RefreshInternal[]{header, footer}) {
            if (part != null) {
                part.setPrimaryColors(primaryColors);
            }
        }
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    private void setState(int newState) {
        int old = state;
        state = newState;
        for (RefreshInternal part : new RefreshInternal[]{header, footer}) {
            if (part != null) {
                part.onStateChanged(this, old, newState);
            }
        }
        requestLayout();
    }

    /** The first child that is neither the header nor the footer. */
    private View content() {
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (action == MotionEvent.ACTION_MOVE && state <= STATE_RELEASE) {
            float dy = ev.getY() - downY;
            View content = content();
            boolean atTop = content == null || !content.canScrollVertically(-1);
            int threshold = header != null ? header.getView().getMeasuredHeight() : touchSlop;
            if (atTop && dy > touchSlop) {
                int pulled = dy > touchSlop + threshold ? STATE_RELEASE : STATE_PULL;
                if (pulled != state) {
                    setState(pulled);
                }
            } else if (state != STATE_NONE) {
                setState(STATE_NONE);
            }
        } else if (action == MotionEvent.ACTION_UP && state == STATE_RELEASE) {
            autoRefresh();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && (state == STATE_PULL || state == STATE_RELEASE)) {
            setState(STATE_NONE);
        }
        // Every event still reaches the children, so the content also receives the pull gesture;
        // the library takes the gesture over once a pull starts.
        return super.dispatchTouchEvent(ev);
    }

    /** Loads more once the content is scrolled to its end and the bottom of this layout shows. */
    private void loadMoreAtEnd() {
        View content = content();
        Rect visible = new Rect();
        if (loadMoreListener != null && (content == null || !content.canScrollVertically(1))
                && getLocalVisibleRect(visible) && visible.bottom >= getHeight()) {
            autoLoadMore();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int width = 0;
        int height = 0;
        if (content != null) {
            LayoutParams lp = content.getLayoutParams();
            content.measure(getChildMeasureSpec(widthMeasureSpec, 0, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        int partWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        for (RefreshInternal part : new RefreshInternal[]{header, footer}) {
            if (part != null) {
                part.getView().measure(partWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int headerHeight = header != null ? header.getView().getMeasuredHeight() : 0;
        int footerHeight = footer != null ? footer.getView().getMeasuredHeight() : 0;
        // Any header state moves the content down by the whole header height, so during a pull it
        // jumps rather than following the finger as it does in the library.
        int offset = state == STATE_LOADING ? -footerHeight : state != STATE_NONE ? headerHeight : 0;
        View content = content();
        int contentHeight = content != null ? content.getMeasuredHeight() : b - t;
        if (content != null) {
            content.layout(0, offset, width, offset + contentHeight);
        }
        if (header != null) {
            header.getView().layout(0, offset - headerHeight, width, offset);
        }
        if (footer != null) {
            footer.getView().layout(0, offset + contentHeight, width, offset + contentHeight + footerHeight);
        }
    }
}
