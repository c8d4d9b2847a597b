/*
 * Starts one coroutine in coroutineScope through Launcher.launch each time it is invoked, giving
 * the chosen task otpViewModel. Mode 0 launches SyncTask and attaches nothing further. Modes 1 and
 * 2 launch LoadTask and NavigationTask, and any other mode launches DismissTask; each of these
 * passes a ShopAction numbered 1, 3 or 5 to onCompletion on the value launch returns.
 */
package app.ixvivan;

import actions.ShopAction;
import app.sync.OtpViewModel;
import kotlinx.coroutines.CoroutineScope;
import coroutines.Launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchActionLambda implements Function0 {
    public final int mode;
    public final CoroutineScope coroutineScope;
    public final OtpViewModel otpViewModel;

    public LaunchActionLambda(CoroutineScope coroutineScope, OtpViewModel otpViewModel, int mode) {
        this.mode = mode;
        this.coroutineScope = coroutineScope;
        this.otpViewModel = otpViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.mode;
        if (mode == 0) {
            SyncTask syncTask = new SyncTask(this.otpViewModel, null);
            Launcher.launch(this.coroutineScope, null, syncTask, 3);
            return Unit.INSTANCE;
        }
        if (mode == 1) {
            LoadTask loadTask = new LoadTask(this.otpViewModel, null);
            Launcher.launch(this.coroutineScope, null, loadTask, 3).onCompletion(new ShopAction(1));
            return Unit.INSTANCE;
        }
        if (mode == 2) {
            // ComposeContentLambda remembers mode 2 for its own mode 0, and mode 3, which lands in
            // the final branch, for its other modes.
            NavigationTask navigationTask = new NavigationTask(this.otpViewModel, null);
            Launcher.launch(this.coroutineScope, null, navigationTask, 3).onCompletion(new ShopAction(3));
            return Unit.INSTANCE;
        }
        DismissTask dismissTask = new DismissTask(this.otpViewModel, null);
        Launcher.launch(this.coroutineScope, null, dismissTask, 3).onCompletion(new ShopAction(5));
        return Unit.INSTANCE;
    }
}
