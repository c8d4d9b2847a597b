/*
 * Starts a checkout sync coroutine in the captured scope when invoked. Mode 0 launches
 * SyncLoadRoutine and any other mode SyncRetryRoutine; each gets the view model and the
 * ValidationFormState. It then attaches a ViewModelCallback, code 23 for load and 24 for retry,
 * that runs when the launched job completes.
 */
package app.checkout3;

import app.sync.CheckoutViewModel;

import app.ui.screens2.ViewModelCallback;

import app.checkout.model.ValidationFormState;

import kotlinx.coroutines.CoroutineScope;
import eo.i0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SyncLauncherAction implements Function0 {
    public final ValidationFormState callback;
    public final CoroutineScope scope;
    public final CheckoutViewModel navigator;
    public final int mode;

    public SyncLauncherAction(CoroutineScope scope, CheckoutViewModel navigator, ValidationFormState callback, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.navigator = navigator;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
      case 0: {
            CheckoutViewModel viewModel = this.navigator;
            ValidationFormState state = this.callback;
            CoroutineScope coroutineScope = this.scope;

            SyncLoadRoutine routine = new SyncLoadRoutine(viewModel, state, null);

            // i0_2.p receives the scope, null, the routine and 3, and its result takes an
            // invokeOnCompletion handler, so the view model hears back once the work ends, whether
            // it succeeds, fails or is cancelled.
            i0_2.p(coroutineScope, null, routine, 3).invokeOnCompletion(new ViewModelCallback(viewModel, 23));
            return Unit.INSTANCE;
        }
      default: {
            CheckoutViewModel viewModel = this.navigator;
            ValidationFormState state = this.callback;
            CoroutineScope coroutineScope = this.scope;

            SyncRetryRoutine routine = new SyncRetryRoutine(viewModel, state, null);
            i0_2.p(coroutineScope, null, routine, 3).invokeOnCompletion(new ViewModelCallback(viewModel, 24));
            return Unit.INSTANCE;
        }
    }
    }
}
