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

import com.scwang.smartrefresh.layout.a.a_2;
import com.scwang.smartrefresh.layout.a.c_2;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d_2;
import com.scwang.smartrefresh.layout.c.e_2;

/**
 * Holds one content view, with the header above it and the footer below it. Pulling the content
 * down from its top past the header's height and letting go refreshes; scrolling the content to its
 * end while load-more is enabled loads more. The header or footer is laid out in view while its
 * state lasts, pushing the content aside, and the finish calls end the state.
 */
public class SmartRefreshLayout extends ViewGroup implements j {

    public static final int STATE_NONE = 0;
    public static final int STATE_PULL = 1;
    public static final int STATE_RELEASE = 2;
    public static final int STATE_REFRESHING = 3;
    public static final int STATE_LOADING = 4;

    private static c_2 defaultInitializer;
    private static com.scwang.smartrefresh.layout.a.b_2 defaultHeaderCreator;
    private static a_2 defaultFooterCreator;

    private h header;
    private h footer;
    private int[] primaryColors;
    private int state = STATE_NONE;
    private boolean enableLoadMore;
    private boolean noMoreData;
    private d_2 refreshListener;
    private com.scwang.smartrefresh.layout.c.b_2 loadMoreListener;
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
            defaultInitializer.a(context, this);
        }
        if (defaultHeaderCreator != null) {
            header = defaultHeaderCreator.a(context, this);
        }
        if (defaultFooterCreator != null) {
            footer = defaultFooterCreator.a(context, this);
        }
        for (h part : new h[]{header, footer}) {
            if (part != null) {
                addView(part.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                if (primaryColors != null) {
                    part.setPrimaryColors(primaryColors);
                }
            }
        }
    }

    public static void setDefaultRefreshInitializer(c_2 initializer) {
        defaultInitializer = initializer;
    }

    public static void setDefaultRefreshHeaderCreator(com.scwang.smartrefresh.layout.a.b_2 creator) {
        defaultHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(a_2 creator) {
        defaultFooterCreator = creator;
    }

    /** setOnRefreshListener */
    public j a(d_2 listener) {
        refreshListener = listener;
        return this;
    }

    /** setOnRefreshLoadMoreListener */
    public j a(e_2 listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    /** setEnableLoadMore */
    public j b(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** finishRefresh */
    public j g() {
        if (state == STATE_REFRESHING) {
            setState(STATE_NONE);
        }
        return this;
    }

    /** finishLoadMore */
    public j h() {
        if (state == STATE_LOADING) {
            setState(STATE_NONE);
        }
        return this;
    }

    /** finishLoadMoreWithNoMoreData */
    public j i() {
        noMoreData = true;
        return h();
    }

    /** autoRefresh: starts a refresh and calls the refresh listener; false when one is under way. */
    public boolean j() {
        if (state == STATE_REFRESHING || state == STATE_LOADING) {
            return false;
        }
        // A refresh starts the pages again, so more may be loaded after it.
        noMoreData = false;
        setState(STATE_REFRESHING);
        if (refreshListener != null) {
            refreshListener.b(this);
        }
        return true;
    }

    /** autoLoadMore: calls the load-more listener when load-more is enabled and more is wanted. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || state != STATE_NONE) {
            return false;
        }
        setState(STATE_LOADING);
        if (loadMoreListener != null) {
            loadMoreListener.a(this);
        }
        return true;
    }

    @Override
    public j z(boolean enabled) {
        return this;
    }

    @Override
    public j w(boolean enabled) {
        return this;
    }

    @Override
    public j u(boolean enabled) {
        return this;
    }

    @Override
    public j r(boolean enabled) {
        return this;
    }

    @Override
    public j q(boolean enabled) {
        return this;
    }

    @Override
    public j s(boolean enabled) {
        return this;
    }

    @Override
    public j y(boolean enabled) {
        return this;
    }

    @Override
    public j m(boolean enabled) {
        return this;
    }

    @Override
    public j B(boolean enabled) {
        return this;
    }

    @Override
    public j A(boolean enabled) {
        return this;
    }

    @Override
    public j t(boolean enabled) {
        return this;
    }

    @Override
    public j x(boolean enabled) {
        return this;
    }

    @Override
    public j v(boolean enabled) {
        return this;
    }

    @Override
    public j c(int... colorIds) {
        primaryColors = new int[colorIds.length];
        for (int k = 0; k < colorIds.length; k++) {
            primaryColors[k] = ContextCompat.getColor(getContext(), colorIds[k]);
        }
        for (h part : new h[]{header, footer}) {
            if (part != null) {
                part.setPrimaryColors(primaryColors);
            }
        }
        return this;
    }

    @Override
    public j l(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    private void setState(int newState) {
        int old = state;
        state = newState;
        for (h part : new h[]{header, footer}) {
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
            j();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && (state == STATE_PULL || state == STATE_RELEASE)) {
            setState(STATE_NONE);
        }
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
        for (h part : new h[]{header, footer}) {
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
