/*
 * Serializes raw byte arrays to and from files: writeTo writes the array as is, readFrom reads the
 * whole stream back, and getBytes returns the array given to the constructor.
 */
package app.ads;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ByteArraySerializer implements FileSerializer {
    public final byte[] bytes;

    public ByteArraySerializer(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final void writeTo(Object obj, FileOutputStream fileOutputStream) throws IOException {
        fileOutputStream.write((byte[]) obj);
    }

    @Override
    public final Object readFrom(FileInputStream fileInputStream) {
        try {
            return StreamBytes.readAll(fileInputStream);
        } catch (IOException e) {
            // IO failures become an unchecked StorageReadException that carries the cause.
            throw new StorageReadException("Cannot read bytes.", e);
        }
    }

    @Override
    public final Object getBytes() {
        return this.bytes;
    }
}
