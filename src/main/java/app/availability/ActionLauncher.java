/*
 * Runs one of six coroutine jobs when invoked as a no-argument callback, picked by the action code
 * fixed at construction. invoke builds the job object from the held state holder and/or view
 * model, launches it in the held scope through CoroutineLauncher, and registers a completion
 * callback on the returned job. Cases 0, 1, 3, 4 and default report completion to the view model
 * through ViewModelCallback, each with its own code, while case 2 reports to the state holder
 * through StateUpdateCallback. invoke returns as soon as the job is launched, so the work and its
 * callback run later.
 */
package app.availability;

import app.actions.StateUpdateCallback;
import app.coroutine.core.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.devicedetail.DeviceDetailLoader;
import app.devicedetail.ResetFlagAndRefresh;
import androidx.compose.runtime.MutableState;
import app.shop2.DismissAndRefreshCoroutine;
import app.shop2.SetFlagTrueCoroutine;
import app.sync.CheckoutViewModel;
import app.ui.screens2.ViewModelCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLauncher implements Function0 {

    public final int action;
    public final CoroutineScope scope;
    public final MutableState state;
    public final CheckoutViewModel navigator;

    public ActionLauncher(final CoroutineScope scope, final MutableState coroutineScope, final CheckoutViewModel from, int loadingState) {
        this.action = loadingState;
        this.scope = scope;
        this.state = coroutineScope;
        this.navigator = from;
    }

    /**
     * Sets the same four fields as the first constructor, but takes the view model before the
     * state holder, so both forms reach the same switch.
     */
    public ActionLauncher(CoroutineScope coroutineScope, CheckoutViewModel state, MutableState navigator, int from) {
        this.action = from;
        this.scope = coroutineScope;
        this.navigator = state;
        this.state = navigator;
    }

    @Override
    public final Object invoke() {
        // Codes 0 to 4 pick fixed cases, and any other value, negative ones included, falls to the
        // default branch. Each branch returns Unit without waiting for the launched job.
        switch(this.action) {
            case 0:
                {
                    SetStateTrueAction setStateTrue = new SetStateTrueAction(this.state, null);
                    CoroutineLauncher.launch(this.scope, null, setStateTrue, 3).invokeOnCompletion(new ViewModelCallback(this.navigator, 6));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ResetAndDismissAction resetAndDismiss = new ResetAndDismissAction(this.navigator, this.state, null);
                    CoroutineLauncher.launch(this.scope, null, resetAndDismiss, 3).invokeOnCompletion(new ViewModelCallback(this.navigator, 4));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    DeviceDetailLoader deviceDetailLoader = new DeviceDetailLoader(this.navigator, null);
                    // Unlike every other branch, completion is delivered to the state holder
                    // rather than to the view model.
                    CoroutineLauncher.launch(this.scope, null, deviceDetailLoader, 3).invokeOnCompletion(new StateUpdateCallback(this.state, 26));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ResetFlagAndRefresh resetAndRefresh = new ResetFlagAndRefresh(this.navigator, this.state, null);
                    CoroutineLauncher.launch(this.scope, null, resetAndRefresh, 3).invokeOnCompletion(new ViewModelCallback(this.navigator, 7));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    DismissAndRefreshCoroutine dismissAndRefresh = new DismissAndRefreshCoroutine(this.navigator, this.state, null);
                    CoroutineLauncher.launch(this.scope, null, dismissAndRefresh, 3).invokeOnCompletion(new ViewModelCallback(this.navigator, 27));
                    return Unit.INSTANCE;
                }
            default:
                {
                    SetFlagTrueCoroutine setFlagTrue = new SetFlagTrueCoroutine(this.state, null);
                    CoroutineLauncher.launch(this.scope, null, setFlagTrue, 3).invokeOnCompletion(new ViewModelCallback(this.navigator, 28));
                    return Unit.INSTANCE;
                }
        }
    }
}
