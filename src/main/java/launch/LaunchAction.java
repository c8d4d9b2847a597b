/*
 * A callback that starts a coroutine in the given scope, working on a sheet state and an offer
 * view model. Kind 0 launches DismissCallbackLambda, and any other kind launches
 * DialogLaunchLambda. Both blocks receive the same sheet state and view model, with the same null
 * and 3 arguments to CoroutineLauncher.launch. invoke returns Unit right after launching, without
 * waiting for the coroutine.
 */
package launch;

import app.calvivo.screen.OfferViewModel;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.material3.SheetState;

public final class LaunchAction implements Function0 {

    public final int kind;

    public final CoroutineScope scope;
    public final SheetState state;
    /**
     * Despite its name, this holds the OfferViewModel passed into each launched block.
     */
    public final OfferViewModel coroutineContext;

    public LaunchAction(CoroutineScope coroutineScope, SheetState repository, OfferViewModel offerViewModel, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.state = repository;
        this.coroutineContext = offerViewModel;
    }

    @Override
    public final Object invoke() {
        OfferViewModel offerViewModel = this.coroutineContext;
        SheetState repository = this.state;
        switch (this.kind) {
            case 0:
                CoroutineLauncher.launch(this.scope, null, new DismissCallbackLambda(repository, offerViewModel, null), 3);
                return Unit.INSTANCE;
            default:
                CoroutineLauncher.launch(this.scope, null, new DialogLaunchLambda(repository, offerViewModel, null), 3);
                return Unit.INSTANCE;
        }
    }
}
