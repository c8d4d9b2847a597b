/*
 * A no-argument callback whose action depends on kind. Kind 1 calls dismiss on the view model.
 * Every other kind pops the view model's navigation host back stack through
 * NavHostState.popBackStackTo, with a null target and 3 as the last argument. It returns Unit, so
 * it can be passed wherever a Kotlin Function0 is expected, such as a top bar's back action.
 */
package app.addnumber;

import app.navhost.NavHostState;

import app.profile.flow.AddNewNumberViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposeAction implements Function0 {

    /**
     * Chooses the branch in invoke. Only 1 dismisses; 0, 2 and any other value all pop the back
     * stack the same way.
     */
    public final int kind;

    public final AddNewNumberViewModel owner;

    public ComposeAction(AddNewNumberViewModel addNewNumberViewModel, int i) {
        this.kind = i;
        this.owner = addNewNumberViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AddNewNumberViewModel addNewNumberViewModel = this.owner;
                NavHostState.popBackStackTo(addNewNumberViewModel.getNavHost().getValue(), null, 3);
                return Unit.INSTANCE;
            case 1:
                this.owner.dismiss();
                return Unit.INSTANCE;
            case 2:
                AddNewNumberViewModel addNewNumberViewModel2 = this.owner;
                NavHostState.popBackStackTo(addNewNumberViewModel2.getNavHost().getValue(), null, 3);
                return Unit.INSTANCE;
            default:
                AddNewNumberViewModel addNewNumberViewModel3 = this.owner;
                NavHostState.popBackStackTo(addNewNumberViewModel3.getNavHost().getValue(), null, 3);
                return Unit.INSTANCE;
        }
    }
}
