/*
 * Bitmap decode preferences, ARGB 8888 or RGB 565; DEFAULT is ARGB 8888.
 */
package glide.options;

public enum DecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}
