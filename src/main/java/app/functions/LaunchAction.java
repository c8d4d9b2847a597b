/*
 * Launches one of three coroutine tasks in the held scope, each built from the SheetState and
 * FilterViewModel. Kind 0 launches ClearListener, kind 1 launches ClearCallback, and any other
 * kind launches ClearAndLaunch. Unit is returned after the launch call.
 */
package app.functions;

import kotlinx.coroutines.CoroutineScope;
import coroutine.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.material3.SheetState;

import app.timing2.FilterViewModel;

public final class LaunchAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final SheetState state;
    public final FilterViewModel repository;

    /**
     * The parameter named repository is the SheetState and is stored in state. The FilterViewModel
     * is stored in the field named repository.
     */
    public LaunchAction(CoroutineScope scope, SheetState repository, FilterViewModel filterViewModel, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.state = repository;
        this.repository = filterViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ClearListener clearListener = new ClearListener(this.state, this.repository, null);
                // Every branch passes the same null and 3 to launch, so only the task type differs
                // between kinds.
                CoroutineLauncher.launch(this.scope, null, clearListener, 3);
                return Unit.INSTANCE;
            case 1:
                ClearCallback clearCallback = new ClearCallback(this.state, this.repository, null);
                CoroutineLauncher.launch(this.scope, null, clearCallback, 3);
                return Unit.INSTANCE;
            default:
                ClearAndLaunch clearAndLaunch = new ClearAndLaunch(this.state, this.repository, null);
                CoroutineLauncher.launch(this.scope, null, clearAndLaunch, 3);
                return Unit.INSTANCE;
        }
    }
}
