package app.fetch;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import app.io.g0_2;
import app.io.g_2;
import app.io.i0_2;

/**
 * Streams the bytes remaining in a ByteBuffer at construction time.
 */
public final class ByteBufferSource implements g0_2 {
    public final ByteBuffer buffer;
    public final int size;

    public ByteBufferSource(ByteBuffer buf) {
        // Independent view of the remaining bytes
        this.buffer = buf.slice();
        // The slice starts at position 0, so size equals the byte count remaining at construction.
        this.size = this.buffer.capacity();
    }

    @Override
    public final i0_2 b() {
        return i0_2.d;
    }

    @Override
    public final void close() {
        // Nothing to release
    }

    @Override
    public final long o(long byteCount, g_2 sink) {
        ByteBuffer buf = this.buffer;
        int currentPosition = buf.position();
        int capacityLimit = this.size;

        // Everything has been read
        if (currentPosition == capacityLimit) {
            return -1L;
        }

        // For example, with position 10, byteCount 100 and size 50, the limit becomes 50, so at
        // most 40 bytes reach the sink.
        int targetOffset = (int) (buf.position() + byteCount);

        // Read at most byteCount bytes, never past the end
        int maxLimit = (targetOffset <= capacityLimit) ? targetOffset : capacityLimit;
        ((Buffer)buf).limit(maxLimit);

        return sink.write(buf);
    }
}
