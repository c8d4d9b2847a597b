/*
 * Holds the outcome of a load in Compose state: result carries the AnimationData, exception
 * carries a reported failure, and scope is a CompletableSignal that reportError completes
 * exceptionally. The constructor builds four derived states from ErrorStateCalculator with indices
 * 0 to 3, and keeps only index 0 as isClosed and index 3 as isLoading.
 */
package app.animation;

import app.store.AnimationData;

import async.CompletableSignal;
import async.CoroutineLauncher;

import runtime.ComposerUtils;
import androidx.compose.runtime.MutableState;
import state.NewTempValue;
import androidx.compose.runtime.State;

public final class ErrorHolder implements NewTempValue {
    public final CompletableSignal scope;
    public final MutableState result;
    public final MutableState exception;
    public final State isClosed;
    public final State isLoading;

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
     * Synchronized, so two reports on the same holder run one after the other. Once isClosed reads
     * true, later errors return at once and change neither exception nor scope.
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
