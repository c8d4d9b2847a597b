/*
 * Writes an object to a file, guided by Options, and returns a boolean result.
 */
package glide.options;

import java.io.File;

public interface FileEncoder {
    boolean writeTo(Object obj, File file, Options options);
}
