package app.animation;

import app.store.AnimationData;

import async.CompletableSignal;
import async.CoroutineLauncher;

import state.ComposerUtils;
import state.MutableState2;
import state.NewTempValue;
import state.StateHolder;

/**
 * result holds the AnimationData returned by getValue, and exception holds the reported error.
 */
public final class ErrorHolder implements NewTempValue {
    public final CompletableSignal scope;
    public final MutableState2 result;
    public final MutableState2 exception;
    public final StateHolder isClosed;
    public final StateHolder isLoading;

    public ErrorHolder() {
        this.scope = CoroutineLauncher.create();
        this.result = ComposerUtils.mutableStateOf(null);
        this.exception = ComposerUtils.mutableStateOf(null);
        ComposerUtils.derivedStateOf(new ErrorStateCalculator(this, 2));
        this.isClosed = ComposerUtils.derivedStateOf(new ErrorStateCalculator(this, 0));
        ComposerUtils.derivedStateOf(new ErrorStateCalculator(this, 1));
        this.isLoading = ComposerUtils.derivedStateOf(new ErrorStateCalculator(this, 3));
    }

    /**
     * Synchronized so that concurrent reports check isClosed and write exception one at a time.
     * Once isClosed is true, later errors are dropped. The exception is stored before scope
     * completes.
     */
    public final synchronized void reportError(Throwable error) {
        if (((Boolean)this.isClosed.getValue()).booleanValue()) {
            return;
        }
        this.exception.setValue(error);
        this.scope.completeExceptionally(error);
        return;
    }

    @Override
    public Object getValue() {
        return (AnimationData) this.result.getValue();
    }
}
