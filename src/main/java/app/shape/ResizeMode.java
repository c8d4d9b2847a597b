/*
 * Two-value mode, Resize or Fixed, in that ordinal order.
 */
package app.shape;

public enum ResizeMode {
    Resize,

    Fixed
}
