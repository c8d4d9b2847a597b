/*
 * Holds a request's path, headers, query list and body. The constructor passes method and type
 * through CoreUtils null checks and stores only those four values.
 */
package app.autofill;

import app.util3.CoreUtils;

import java.util.ArrayList;

public final class HttpRequest {
    public final String path;
    public final ArrayList headers;
    public final ArrayList query;
    public final String body;

    public HttpRequest(String path, int method, int type, String fallbackMode, ArrayList headers, ArrayList query, String expectMode, String extra, String body) {
        CoreUtils.INSTANCE.throwParameterIsNull(method, "method");
        CoreUtils.INSTANCE.throwParameterIsNull(type, "type");
        this.path = path;
        this.headers = headers;
        this.query = query;
        this.body = body;
    }
}
