/*
 * Request view whose getters return the delegate's values. Each getter switches on kind, but both
 * branches read the same delegate member, so kind never changes a result.
 */
package app.network.request;

import kotlin.coroutines.CoroutineContext;

import app.attributes.RequestAttributes;
import app.client.HtmlCallback;
import app.reader.ResponseReader;
import app.web.OfferList;
import app.web.RequestContent;
import app.web.UrlProtocol;

/**
 * A {@link HtmlCallback} that forwards every member to the wrapped request.
 */
public final class DelegatingRequest implements HtmlCallback {
    public final int kind;
    /**
     * Receives every call; a null delegate makes each getter throw NullPointerException.
     */
    public final HtmlCallback delegate;

    public DelegatingRequest(ResponseReader wrapped, HtmlCallback delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final CoroutineContext getContext() {
        // The context comes straight from the delegate, so this view adds no coroutine elements of
        // its own.
        switch (this.kind) {
            case 0:
                return this.delegate.getContext();
            default:
                return this.delegate.getContext();
        }
    }

    @Override
    public final OfferList getUrl() {
        switch (this.kind) {
            case 0:
                return this.delegate.getUrl();
            default:
                return this.delegate.getUrl();
        }
    }

    @Override
    public final UrlProtocol getMethod() {
        switch (this.kind) {
            case 0:
                return this.delegate.getMethod();
            default:
                return this.delegate.getMethod();
        }
    }

    @Override
    public final RequestAttributes getAttributes() {
        switch (this.kind) {
            case 0:
                return this.delegate.getAttributes();
            default:
                return this.delegate.getAttributes();
        }
    }

    /**
     * Returns the same body object the delegate returns, so both views share one body.
     */
    @Override
    public final RequestContent getBody() {
        switch (this.kind) {
            case 0:
                return this.delegate.getBody();
            default:
                return this.delegate.getBody();
        }
    }
}
