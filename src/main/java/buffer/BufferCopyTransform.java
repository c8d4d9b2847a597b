/*
 * Turns one resource into another. Kind 0, the shared INSTANCE, returns the input untouched. Any
 * other kind takes the raw data of a GIF resource's decoder and wraps a byte array of it in a
 * BytesResource. The raw bytes are read through read-only views, so the decoder's own buffer
 * position is left unchanged.
 */
package buffer;

import glide.options.Options;

import arrays.ArraySlice;

import resource.Resource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import bytes.BytesResource;
import gif.FrameLoader;
import gif.GifContainer;
import util.ByteBufferUtil;

public final class BufferCopyTransform implements BufferTransform {
    public static final BufferCopyTransform INSTANCE = new BufferCopyTransform(0);
    public final int kind;

    public BufferCopyTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final Resource apply(Resource resource, Options options) {
        switch (kind) {
            case 0:
                return resource;
            default:
                {
                    // Any kind other than 0 assumes the resource holds a GifContainer whose frame
                    // loader is a FrameLoader; otherwise a cast throws ClassCastException.
                    ByteBuffer buffer = ((FrameLoader) ((GifContainer) resource.get()).state.frameLoader).decoder.rawData.asReadOnlyBuffer();
                    int bufferSize = ByteBufferUtil.BUFFER_SIZE;
                    ArraySlice slice;
                    if (!buffer.isReadOnly() && buffer.hasArray()) {
                        byte[] backing = buffer.array();
                        int arrayOffset = buffer.arrayOffset();
                        int limit = buffer.limit();
                        slice = new ArraySlice(arrayOffset, limit, backing);
                    } else {
                        slice = null;
                    }
                    byte[] bytes;
                    // reuse the backing array only when it covers the whole buffer
                    if (slice != null && slice.offset == 0 && slice.limit == ((byte[]) slice.data).length) {
                        bytes = buffer.array();
                    } else {
                        // Copies from index 0 up to the limit whatever the current position is: a
                        // buffer with limit 500 and position 120 still yields all 500 bytes.
                        ByteBuffer copySource = buffer.asReadOnlyBuffer();
                        bytes = new byte[copySource.limit()];
                        ((Buffer) copySource).position(0);
                        copySource.get(bytes);
                    }
                    return new BytesResource(bytes);
                }
        }
    }
}
