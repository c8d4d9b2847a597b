/*
 * Reads image metadata either from a stream or from a byte buffer. It gives the image type, plus
 * an orientation read from a stream with a helper passed as arrayPool. Every method may throw
 * IOException.
 */
package glide.options;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import pooling.LoginResultMapper;

public interface ImageHeaderParser {

    int getOrientation(InputStream inputStream, LoginResultMapper arrayPool) throws IOException;

    ImageType getType(InputStream inputStream) throws IOException;

    ImageType getTypeFromBuffer(ByteBuffer buffer) throws IOException;
}
