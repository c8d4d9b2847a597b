/*
 * Adapts a two-argument handler to a one-argument callback. Each invocation passes the
 * SavedCardItemListResponse, with false, to handler, then stores the fixed resultCode in listener
 * and returns Unit.
 */
package app.callbacks;

import app.recharge.SavedCardItemListResponse;

import runtime.IntRequestState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResultCallback implements Function1 {
    public final Function2 handler;
    public final int resultCode;
    public final IntRequestState listener;
    public ResultCallback(Function2 handler, int resultCode, IntRequestState listener) {
        this.handler = handler;
        this.resultCode = resultCode;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object responseArg) {
        // The argument must be a SavedCardItemListResponse or null; anything else throws
        // ClassCastException before handler or listener is touched.
        SavedCardItemListResponse response = (SavedCardItemListResponse)responseArg;
        this.handler.invoke(response, false);
        // Runs after handler, so listener changes only if handler returns without throwing.
        this.listener.setIntValue(this.resultCode);
        return Unit.INSTANCE;
    }
}
