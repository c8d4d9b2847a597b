/*
 * On each call, launches one of four dismiss or reset jobs in the stored scope; the id selects the
 * job. Each job is built from the stored SheetState and OffersViewModel, and invoke returns Unit
 * without waiting for the job.
 */
package app.flow2;

import app.offers2.OffersViewModel;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.material3.SheetState;

public final class LaunchAction implements Function0 {
    
    public final CoroutineScope scope;
    public final SheetState argument;
    public final OffersViewModel extra;
    public final int id;

    public LaunchAction(CoroutineScope scope, SheetState argument, OffersViewModel extra, int id) {
        this.id = id;
        this.scope = scope;
        this.argument = argument;
        this.extra = extra;
    }



    @Override
    public final Object invoke() {
        // Ids 0 to 3 each have their own job class. Id 4 and every id outside 0 to 4 launch
        // DismissVCallbackJob: case 4 directly, and the rest through the break to the launch after
        // the switch.
        switch (this.id) {
            case 0: {
            CoroutineLauncher.launch(this.scope, null, new DismissTCallbackTask(this.argument, this.extra), 3);
            return Unit.INSTANCE;
            }
            case 1: {
            CoroutineLauncher.launch(this.scope, null, new DismissTCallbackJob(this.argument, this.extra), 3);
            return Unit.INSTANCE;
            }
            case 2: {
                CoroutineLauncher.launch(this.scope, null, new DismissUCallbackJob(this.argument, this.extra), 3);
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineLauncher.launch(this.scope, null, new RootGraphResetJob(this.argument, this.extra), 3);
                return Unit.INSTANCE;
            }
            case 4: {

            CoroutineLauncher.launch(this.scope, null, new DismissVCallbackJob(this.argument, this.extra), 3);
            return Unit.INSTANCE;
            }
             default: {
            break;
        }
        }
        CoroutineLauncher.launch(this.scope, null, new DismissVCallbackJob(this.argument, this.extra), 3);
        return Unit.INSTANCE;
    }
}
