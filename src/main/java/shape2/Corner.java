/*
 * The four corners of a rectangle, listed clockwise from top left.
 */
package shape2;

public enum Corner {
    TopLeft,
    TopRight,
    BottomRight,
    BottomLeft
}
