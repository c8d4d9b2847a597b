/*
 * Launches one of three jobs in the stored scope, each built from the stored SheetState and
 * ScreenCallbacksLite owner: id 0 a DismissICallbackJob, id 1 a ResetRootGraphLambda, and any
 * other id a DismissCallbackLambda. invoke returns Unit without waiting for the job.
 */
package app.flow2;

import app.offers2.ScreenCallbacksLite;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.material3.SheetState;

public final class LaunchSuspendAction implements Function0 {
    public final CoroutineScope scope;
    public final SheetState argument;
    public final ScreenCallbacksLite owner;
    public final int id;

    public LaunchSuspendAction(CoroutineScope scope,SheetState argument,ScreenCallbacksLite owner, int id) {
        this.id = id;
        this.scope = scope;
        this.argument = argument;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
            CoroutineLauncher.launch(this.scope, null, new DismissICallbackJob(this.argument, this.owner), 3);
            return Unit.INSTANCE;

            case 1:
            CoroutineLauncher.launch(this.scope, null, new ResetRootGraphLambda(this.argument, this.owner), 3);
            return Unit.INSTANCE;
             // Every id other than 0 and 1, negative ones included, breaks out to the shared
             // launch below.
             default:
                break;

        }
        CoroutineLauncher.launch(this.scope, null, new DismissCallbackLambda(this.argument, this.owner), 3);
            return Unit.INSTANCE;
    }
}
