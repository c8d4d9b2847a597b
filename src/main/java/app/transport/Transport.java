/*
 * Contract for the wire I/O of one HTTP exchange. It covers writing the request headers and body,
 * flushing and finishing the request, reading the response headers and body, cancelling, and
 * giving access to the connection.
 */
package app.transport;

import app.connection.Attributes2;
import app.http.HttpRequest;
import app.http.Response;
import app.http.ResponseBuilder;
import app.io.Sink;
import app.io.Source;

public interface Transport {
    void finishRequest();

    void writeRequestHeaders(HttpRequest request);

    ResponseBuilder readResponseHeaders(boolean expectContinue);

    void cancel();

    Attributes2 getConnection();

    void flushRequest();

    long reportedContentLength(Response response);

    Sink createRequestBody(HttpRequest request, long contentLength);

    Source openResponseBodySource(Response response);
}
