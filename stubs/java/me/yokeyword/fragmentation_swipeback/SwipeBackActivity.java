// Stand-in for Fragmentation's SwipeBackActivity (not served): an AppCompatActivity with the members this app calls.
package me.yokeyword.fragmentation_swipeback;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.SwipeBackLayout;

/**
 * The back key goes through onBackPressedSupport(), which subclasses override. Swipe-back is only a setting here:
 * this stand-in draws no swipe gesture (the app switches it off on every page).
 */
public class SwipeBackActivity extends AppCompatActivity {

    private final SwipeBackLayout swipeBackLayout = new SwipeBackLayout();

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    /** There is no swipe gesture to switch. */
    public void setSwipeBackEnable(boolean enabled) {
    }

    /** Pops a fragment pushed over the first one, else closes the page. */
    public void onBackPressedSupport() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 1) {
            manager.popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }
}
