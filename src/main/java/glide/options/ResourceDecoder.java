/*
 * Decodes a source into a resource from two int arguments and Options. handles reports whether a
 * given source applies.
 */
package glide.options;

import app.biometric2.ErrorResponse;

import java.io.IOException;

public interface ResourceDecoder {
    ErrorResponse decode(Object obj, int i, int i2, Options options) throws IOException;

    boolean handles(Object obj, Options options) throws IOException;
}
