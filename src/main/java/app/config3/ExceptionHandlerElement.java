/*
 * Coroutine context element, registered under the key given to the constructor, that acts as the
 * ErrorHandler and discards every throwable it receives, so failures routed to it are neither
 * logged nor rethrown.
 */
package app.config3;

import coroutines.ErrorHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * Handler for coroutine context.
 *
 */
public final class ExceptionHandlerElement extends AbstractCoroutineContextElement implements ErrorHandler {
    public ExceptionHandlerElement(CoroutineContext.Key handler) {
        super(handler);
    }

    @Override
    public final void handleException(Throwable exception) {
        // Errors are ignored.
    }
}
