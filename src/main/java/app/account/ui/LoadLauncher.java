/*
 * Zero-argument action that builds a task object for the CheckoutViewModel and hands it, with the
 * stored scope, to i0_2.p. It then registers an ErrorRetry through invokeOnCompletion on the
 * returned object. The tag picks the task: 0 uses InitialLoadCoroutine, 1 uses
 * SetDefaultStatusTask, and any other value uses StateSuspendLambda. invoke returns right after
 * registering the callback, without waiting for the task.
 */
package app.account.ui;

import app.devicefilter.StateSuspendLambda;
import app.catalog.Item;
import app.shop.SetDefaultStatusTask;
import app.sync.CheckoutViewModel;

import kotlinx.coroutines.CoroutineScope;
import eo.i0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadLauncher implements Function0 {
    public final int tag;
    public final CoroutineScope scope;
    public final CheckoutViewModel viewModel;
    /**
     * Used only by the ErrorRetry built for completion, never by the task itself.
     */
    public final Item item;

    public LoadLauncher(CoroutineScope coroutineScope, CheckoutViewModel checkoutViewModel, Item item, int tag) {
        this.tag = tag;
        this.scope = coroutineScope;
        this.viewModel = checkoutViewModel;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0: {
                CheckoutViewModel checkoutViewModel = this.viewModel;
                InitialLoadCoroutine initialLoadCoroutine = new InitialLoadCoroutine(checkoutViewModel, null);
                // ErrorRetry tag 1 follows the initial load, so the summary is refreshed and the
                // fields are cleared once the job completes.
                i0_2.p(this.scope, null, initialLoadCoroutine, 3).invokeOnCompletion(new ErrorRetry(checkoutViewModel, this.item, 1));
                return Unit.INSTANCE;
            }
            case 1: {
                CheckoutViewModel checkoutViewModel = this.viewModel;
                SetDefaultStatusTask setDefaultStatusTask = new SetDefaultStatusTask(checkoutViewModel, null);
                // Each branch pairs its task with a distinct ErrorRetry tag (1, 2 or 3), though
                // all three behave the same in ErrorRetry.
                i0_2.p(this.scope, null, setDefaultStatusTask, 3).invokeOnCompletion(new ErrorRetry(checkoutViewModel, this.item, 2));
                return Unit.INSTANCE;
            }
        }
        CheckoutViewModel checkoutViewModel = this.viewModel;
        StateSuspendLambda stateSuspendLambda = new StateSuspendLambda(checkoutViewModel, null);
        i0_2.p(this.scope, null, stateSuspendLambda, 3).invokeOnCompletion(new ErrorRetry(checkoutViewModel, this.item, 3));
        return Unit.INSTANCE;
    }
}
