/*
 * Builds a static lookup table, sized to the number of ViewType constants, that maps ordinal slots
 * to case numbers: slot 0 gets 1, slot 4 gets 2, slot 2 gets 3, slot 1 gets 4 and slot 3 gets 5. A
 * NoSuchFieldError in any write leaves that slot at 0, as are any further slots.
 */
package app.home;

import topbar.ViewType;

public abstract class ViewTypeSwitchMap {
    public static final int[] $SwitchMap$topbar$ViewType;

    static {
        int[] ordinals = new int[ViewType.values().length];
        try {
            ViewType viewType = ViewType.SuperView;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ViewType viewType = ViewType.SuperView;
            ordinals[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ViewType viewType = ViewType.SuperView;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ViewType viewType = ViewType.SuperView;
            ordinals[1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ViewType viewType = ViewType.SuperView;
            ordinals[3] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$topbar$ViewType = ordinals;
    }
}
