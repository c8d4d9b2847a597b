/*
 * Two selectable colour spaces: sRGB and Display P3.
 */
package glide.options;

public enum ColorSpace2 {
    SRGB,
    DISPLAY_P3
}
