/*
 * Holds one fixed array of twelve integer attribute ids and nothing else.
 */
package ui.attrs;

public abstract class ThemeAttrs {
    public static final int[] THEME_ATTRS = { 16842948, 16842987, 16842993, 2130969072,
            2130969073, 2130969074, 2130969075, 2130969076, 2130969237,
            2130969592, 2130969651, 2130969662 };
}
