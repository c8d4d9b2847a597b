/*
 * Writes itemWidth and fabCenterX into the owning navigation, then asks it to rebuild its path for
 * the chosen slot.
 */
package app.bottomnav;

import android.view.View;

/** Sizes the navigation items and places the indicator at the selected index after the first layout. */
public final class IndicatorLayoutListener implements View.OnLayoutChangeListener {
    public final CurvedBottomNavigation owner;
    public final int index;

    public IndicatorLayoutListener(CurvedBottomNavigation owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first means later layout passes skip this listener, so the work runs
        // only once.
        view.removeOnLayoutChangeListener(this);
        CurvedBottomNavigation curvedBottomNavigation = this.owner;
        // This is integer division, so menuItems must not be empty, and leftover pixels go unused:
        // a width of 1000 with 3 items gives 333.
        curvedBottomNavigation.itemWidth = curvedBottomNavigation.getWidth() / curvedBottomNavigation.menuItems.size();
        int itemWidth = curvedBottomNavigation.itemWidth;
        int itemStart = this.index * itemWidth;
        // This is the center of the slot: index 2 with a width of 216 gives 432 + 108 = 540.
        curvedBottomNavigation.fabCenterX = (itemWidth / 2.0f) + itemStart;
        curvedBottomNavigation.updatePath(itemStart, itemWidth);
    }
}
