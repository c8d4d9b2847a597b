/*
 * Holds a scope, a sheet state, a RechargeViewModel and a fixed index. On each no-argument call it
 * builds one block chosen by the index and passes it with the scope to CoroutineLauncher.p.
 * Indices 0 and 1 use two-argument classes from this package. Indices 2, 3 and every other index
 * use app.paymentsuccess classes that also take a trailing null.
 */
package app.ui.screens;

import app.recharge2.RechargeViewModel;
import app.paymentsuccess.ResetLoadingOnAwaitLambda;
import app.paymentsuccess.ResetLoadingAfterAwaitLambda;
import app.paymentsuccess.ResetLoadingAndDismissLambda;

import kotlinx.coroutines.CoroutineScope;
import eo.CoroutineLauncher;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchDispatcher implements Function0 {
    public final int dispatchIndex;
    public final CoroutineScope dispatchScope;
    public final SheetState dispatchState;
    /**
     * Despite the field name, this holds the RechargeViewModel given to the constructor; every
     * branch passes it as the second block argument.
     */
    public final RechargeViewModel dispatchFlag;

    public LaunchDispatcher(CoroutineScope scope, SheetState repository, RechargeViewModel viewModel, int index) {
        this.dispatchIndex = index;
        this.dispatchScope = scope;
        this.dispatchState = repository;
        this.dispatchFlag = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.dispatchIndex) {
            case 0: {
                // DismissLambda and CallbackResetLambda have no import and resolve from
                // app.ui.screens. Unlike the other branches, they take no trailing null.
                DismissLambda dismissLambda = new DismissLambda(
                        this.dispatchState,
                        this.dispatchFlag);

                CoroutineLauncher.p(this.dispatchScope, null, dismissLambda, 3);
                return Unit.INSTANCE;
            }

            case 1: {
                CallbackResetLambda resetCallback = new CallbackResetLambda(
                        this.dispatchState,
                        this.dispatchFlag);

                CoroutineLauncher.p(this.dispatchScope, null, resetCallback, 3);
                return Unit.INSTANCE;
            }

            case 2: {
                ResetLoadingOnAwaitLambda resetOnAwait = new ResetLoadingOnAwaitLambda(
                        this.dispatchState,
                        this.dispatchFlag,
                        null);

                CoroutineLauncher.p(this.dispatchScope, null, resetOnAwait, 3);
                return Unit.INSTANCE;
            }

            case 3: {
                ResetLoadingAfterAwaitLambda resetAfterAwait = new ResetLoadingAfterAwaitLambda(
                        this.dispatchState,
                        this.dispatchFlag,
                        null);

                CoroutineLauncher.p(this.dispatchScope, null, resetAfterAwait, 3);
                return Unit.INSTANCE;
            }

            default: {
                // Handles index 4 and any other value outside 0 to 3, negatives included.
                ResetLoadingAndDismissLambda resetAndDismiss = new ResetLoadingAndDismissLambda(
                        this.dispatchState,
                        this.dispatchFlag,
                        null);

                CoroutineLauncher.p(this.dispatchScope, null, resetAndDismiss, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
