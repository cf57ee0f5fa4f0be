// Stand-in for SmartRefreshLayout 1.x (not served): RefreshLayout, only the members this app calls through it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    // Display options of the pull animation (bounce, translation, clipping, nested scroll...). The
    // letters do not tell which option each is; this stand-in draws no such animation and ignores them.
    RefreshLayout z(boolean enabled);

    RefreshLayout w(boolean enabled);

    RefreshLayout u(boolean enabled);

    RefreshLayout r(boolean enabled);

    RefreshLayout q(boolean enabled);

    RefreshLayout s(boolean enabled);

    RefreshLayout y(boolean enabled);

    RefreshLayout m(boolean enabled);

    RefreshLayout B(boolean enabled);

    RefreshLayout A(boolean enabled);

    RefreshLayout t(boolean enabled);

    RefreshLayout x(boolean enabled);

    RefreshLayout v(boolean enabled);

    /** Colour resources for the header and footer, background then text. */
    RefreshLayout setPrimaryColorsId(int... colorIds);

    /** While set, no further load-more is started. */
    RefreshLayout setNoMoreData(boolean noMoreData);
}
