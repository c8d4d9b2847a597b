/*
 * UTF-8 byte strings for the text "<svg" and "<", each built once as a constant.
 */
package image.decoder;

import app.core2.Brush;

import app.io.ByteString;

public abstract class SvgTokens {
    public static final ByteString svgPrefix = Brush.encodeUtf8("<svg");
    public static final ByteString tagStart = Brush.encodeUtf8("<");
}
