// Stand-in for Fragmentation's SupportFragment (not served): an androidx Fragment with the members this app calls.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

/**
 * Calls onSupportVisible() each time the fragment comes into view: when it resumes while shown, when it is shown
 * again after being hidden, and when a pager makes it the visible page.
 */
public class SupportFragment extends Fragment {

    private boolean supportVisible;

    public void onSupportVisible() {
    }

    /** True when the fragment has handled the back key. */
    public boolean onBackPressedSupport() {
        return false;
    }

    private void checkVisible() {
        boolean visible = isResumed() && !isHidden() && getUserVisibleHint();
        if (visible && !supportVisible) {
            supportVisible = true;
            onSupportVisible();
        } else if (!visible) {
            supportVisible = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        supportVisible = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkVisible();
    }
}
