/*
 * Response body over an already-open buffered source. Its length is fixed at construction, and its
 * raw content-type string is parsed again on each call.
 */
package app.transport;

import app.http.FeedState;
import app.http.FeedStateParser;
import app.http.ResponseBody;
import app.io.BufferedSource;
import app.io.DataSource;

import java.util.regex.Pattern;

public final class StringBody extends ResponseBody {
    public final String contentType;

    /**
     * Returned exactly as given; nothing checks it against the bytes the source holds.
     */
    public final long contentLength;

    public final BufferedSource source;

    public StringBody(String contentType, long contentLength, BufferedSource source) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public final DataSource getSource() {
        return this.source;
    }

    @Override
    public final long getContentLength() {
        return this.contentLength;
    }

    @Override
    public final FeedState getContentType() {
        // A null content type and an unparsable one both yield null, because the
        // IllegalArgumentException from FeedStateParser.parse is caught.
        FeedState parsed = null;
        String str = this.contentType;
        if (str != null) {
            Pattern pattern = FeedState.PATTERN;
            try {
                parsed = FeedStateParser.parse(str);
            } catch (IllegalArgumentException e) {
                // Malformed content type: report none.
            }
        }
        return parsed;
    }
}
