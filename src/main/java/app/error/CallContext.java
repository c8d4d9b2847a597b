/*
 * A fixed view of a request taken from a builder. The method, the built URL, the attributes and
 * the headers are captured once in the constructor and then returned by the getters. It has no
 * coroutine context, so asking for one fails.
 */
package app.error;

import java.util.Map;

import kotlin.coroutines.CoroutineContext;

import app.config3.AttributeMap;

import http.HeaderMap;
import http.MessageHeaders;
import http.RequestMethod;
import http.RequestUrl;

import request.RequestBuilder;
import request.RequestView;

public final class CallContext implements RequestView {
    public final AttributeMap attributes;
    public final HeaderMap headers;
    public final RequestMethod method;
    public final RequestUrl url;

    public CallContext(RequestBuilder httpRequestBuilder) {
        this.method = httpRequestBuilder.method;
        // The URL is built once here rather than on each getUrl call.
        this.url = httpRequestBuilder.urlBuilder.build();
        this.attributes = httpRequestBuilder.attributes;
        // Headers go into a new HeaderMap over the builder's values map, while attributes stay the
        // builder's own object.
        this.headers = new HeaderMap((Map) httpRequestBuilder.headers.values);
    }

    @Override
    public final MessageHeaders getHeaders() {
        return this.headers;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Every call throws IllegalStateException, so code that uses this view must never need its
        // coroutine context.
        throw new IllegalStateException("Call is not initialized");
    }

    @Override
    public final AttributeMap getAttributes() {
        return this.attributes;
    }

    @Override
    public final RequestMethod getMethod() {
        return this.method;
    }

    @Override
    public final RequestUrl getUrl() {
        return this.url;
    }
}
