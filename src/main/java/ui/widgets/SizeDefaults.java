/*
 * Default width 80 and height 56 held as plain floats, with no unit conversion applied here.
 */
package ui.widgets;

public abstract class SizeDefaults {
    public static final float defaultWidth = 80;
    public static final float defaultHeight = 56;
}
