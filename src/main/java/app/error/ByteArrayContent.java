/*
 * Wraps an object as byte-array body content and reports its length and media type.
 * IoDispatcher.DEFAULT is used when no type is given.
 */
package app.error;

import content.BodyContent;

import http.IoDispatcher;
import http.MediaType;

public final class ByteArrayContent extends BodyContent {
    public final Object body;
    public final MediaType contentType;
    public final long contentLength;

    public ByteArrayContent(MediaType contentType, Object obj) {
        this.body = obj;
        if (contentType == null) {
            MediaType base = IoDispatcher.BASE;
            contentType = IoDispatcher.DEFAULT;
        }
        this.contentType = contentType;
        // The length is read once, by casting obj to byte[]. A non-array obj throws
        // ClassCastException here, and a null obj throws NullPointerException. bytes() later
        // returns this same array reference.
        this.contentLength = ((byte[]) obj).length;
    }

    @Override
    public final Long getContentLength() {
        return Long.valueOf(this.contentLength);
    }

    @Override
    public final MediaType getContentType() {
        return this.contentType;
    }

    @Override
    public final byte[] bytes() {
        return (byte[]) this.body;
    }
}
