/*
 * Runs one delayed task for a SupportViewModel when invoked, with the task chosen by kind:
 * DelayedRefreshTask, runDelayedCheck, DelayedScreenLogger, DelayedSyncContinuation, or
 * HelpSupportDelayedLoad for any other kind. Each branch wraps its task in a block taking a
 * continuation. It passes that block to i0_2.p together with the captured scope, a null second
 * argument and mask 3, then returns Unit.
 */
package app.helpsupport.ui;

import app.billing3.DelayedCheckContinuationKt;
import app.help2.HelpSupportDelayedLoad;
import app.session7.SupportViewModel;
import app.ui.startup.DelayedScreenLogger;
import app.wallet.sync.DelayedSyncContinuation;

import kotlinx.coroutines.CoroutineScope;
import eo.i0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class LaunchAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final SupportViewModel state;

    /**
     * i picks which task invoke hands to i0_2.p; scope and state are shared by every branch.
     */
    public LaunchAction(CoroutineScope scope, SupportViewModel state, int i) {
        this.kind = i;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CoroutineScope scope1 = this.scope;
                SupportViewModel viewModel1 = this.state;
                // Like kinds 1 to 3, this block ignores its first argument and passes only the
                // continuation to the task.
                Function2<Object, Continuation<? super Unit>, Object> block1 = (s, c) -> new DelayedRefreshTask(viewModel1).run(c);

                i0_2.p(scope1, null, block1, 3);
                return Unit.INSTANCE;

            case 1:
                CoroutineScope scope2 = this.scope;
                SupportViewModel viewModel2 = this.state;
                Function2<Object, Continuation<? super Unit>, Object> block2 = (s, c) -> DelayedCheckContinuationKt.runDelayedCheck(viewModel2, c);

                i0_2.p(scope2, null, block2, 3);
                return Unit.INSTANCE;

            case 2:
                CoroutineScope scope3 = this.scope;
                SupportViewModel viewModel3 = this.state;
                Function2<Object, Continuation<? super Unit>, Object> block3 = (s, c) -> new DelayedScreenLogger(viewModel3).logAfterDelay(c);

                i0_2.p(scope3, null, block3, 3);
                return Unit.INSTANCE;

            case 3:
                CoroutineScope scope4 = this.scope;
                SupportViewModel viewModel4 = this.state;
                Function2<Object, Continuation<? super Unit>, Object> block4 = (s, c) -> new DelayedSyncContinuation(viewModel4).invoke(c);

                i0_2.p(scope4, null, block4, 3);
                return Unit.INSTANCE;

            default:
                CoroutineScope scope5 = this.scope;
                SupportViewModel viewModel5 = this.state;
                // Only this default block uses its first argument, casting it to CoroutineScope
                // for HelpSupportDelayedLoad.
                Function2<Object, Continuation<? super Unit>, Object> block5 = (s, c) -> new HelpSupportDelayedLoad(viewModel5).invoke((CoroutineScope) s, c);

                i0_2.p(scope5, null, block5, 3);
                return Unit.INSTANCE;
        }
    }
}
