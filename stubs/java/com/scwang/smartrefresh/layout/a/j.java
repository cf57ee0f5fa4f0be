// Stand-in for SmartRefreshLayout 1.x (not served): RefreshLayout, only the members this app calls through it.
package com.scwang.smartrefresh.layout.a;

public interface j {

    // Display options of the pull animation (bounce, translation, clipping, nested scroll...). The
    // letters do not tell which option each is; this stand-in draws no such animation and ignores them.
    j z(boolean enabled);

    j w(boolean enabled);

    j u(boolean enabled);

    j r(boolean enabled);

    j q(boolean enabled);

    j s(boolean enabled);

    j y(boolean enabled);

    j m(boolean enabled);

    j B(boolean enabled);

    j A(boolean enabled);

    j t(boolean enabled);

    j x(boolean enabled);

    j v(boolean enabled);

    /** setPrimaryColorsId: colour resources for the header and footer, background then text. */
    j c(int... colorIds);

    /** setNoMoreData: while set, no further load-more is started. */
    j l(boolean noMoreData);
}
