/*
 * Holds a view model and a kind, and on each call does one of three things. Kind 0 pops the
 * navigation back stack held by the view model, kind 1 submits the form only if it validates, and
 * any other kind clears isReady if it is set.
 */
package app.dalmera.ui;

import app.navhost.NavHostState;
import app.tax.DalmeRaViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScopeCancelAction implements Function0 {
    public final int kind;
    public final DalmeRaViewModel target;

    public ScopeCancelAction(DalmeRaViewModel viewModel, int kind) {
        this.kind = kind;
        this.target = viewModel;
    }

    @Override
    public final Object invoke() {
        DalmeRaViewModel viewModel;
        MutableStateFlow mutableStateFlow;
        Boolean bool;
        switch (kind) {
            case 0:
                // settingsService is cast to kotlin.Lazy and its value to NavHostState, so the
                // navigation state is created here on first access if nothing has read it before.
                NavHostState navHostState = (NavHostState) ((Lazy) this.target.settingsService).getValue();
                NavHostState.popBackStackTo(navHostState, null, 3);
                return Unit.INSTANCE;
            case 1:
                viewModel = this.target;
                if (viewModel.validateForm()) {
                    viewModel.submitRequest();
                }
                return Unit.INSTANCE;
            default:
                viewModel = this.target;
                Boolean bool2 = viewModel.isReady.getValue();
                Boolean bool3 = Boolean.FALSE;
                // This check skips the compare-and-set loop when the flag is already false; a null
                // value in isReady would throw here on unboxing.
                if (bool2.booleanValue()) {
                    // atomically reset the flag to false
                    do {
                        mutableStateFlow = viewModel.isReady;
                        bool = (Boolean) mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(bool, bool3));
                }
                return Unit.INSTANCE;
        }
    }
}
