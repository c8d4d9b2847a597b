/*
 * Holds a view model, a StateFlow, a Lazy and three MutableState references captured at
 * construction. When invoked with a Composer and an Integer, it hands all of them to
 * UFamilyConfirmMemberLambdas.confirmMemberContent and returns that call's result.
 */
package work.space.superapp.presentation.activities.user.ixvezo.sheets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Lazy;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import shared.UFamilyConfirmMemberLambdas;

import work.space.superapp.presentation.viewModels.ixvezo.IxveZoViewModel;

public final class IxveZoConfirmMemberSheetLambda2 implements Function2 {
    public final IxveZoViewModel viewModel;
    public final StateFlow flow;
    /**
     * The Lazy itself is passed on, so its value is not computed here; any computation waits until
     * the callee first reads it.
     */
    public final Lazy lazy;
    public final MutableState state;
    public final MutableState state1;
    public final MutableState state2;

    public IxveZoConfirmMemberSheetLambda2(IxveZoViewModel model, StateFlow flow, Lazy lazy, MutableState state, MutableState state1, MutableState state2) {
        this.viewModel = model;
        this.flow = flow;
        this.lazy = lazy;
        this.state = state;
        this.state1 = state1;
        this.state2 = state2;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        return UFamilyConfirmMemberLambdas.confirmMemberContent(this.viewModel, this.flow, this.lazy, this.state, this.state1, this.state2, (Composer) o1, (Integer) o2);
    }
}
