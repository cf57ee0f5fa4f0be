// Stand-in for SmartRefreshLayout 1.x (not served): RefreshInternal, what a header or footer gives its layout.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {

    /** The view the layout places above (header) or below (footer) its content. */
    View getView();

    /** Told of each change of the layout's state (SmartRefreshLayout.STATE_*). */
    void onStateChanged(RefreshLayout layout, int oldState, int newState);

    /** Background colour first, then the text colour (both resolved colours). */
    void setPrimaryColors(int... colors);
}
