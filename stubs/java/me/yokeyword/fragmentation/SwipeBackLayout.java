// Stand-in for Fragmentation's SwipeBackLayout (not served): takes the settings the app gives; it draws no swipe gesture.
package me.yokeyword.fragmentation;

public class SwipeBackLayout {

    /** Which edge a swipe-back starts from: nothing to set up without the gesture. */
    public void setEdgeOrientation(int orientation) {
    }

    /** How far the page below follows the swipe: nothing to set up without the gesture. */
    public void setParallaxOffset(float offset) {
    }
}
