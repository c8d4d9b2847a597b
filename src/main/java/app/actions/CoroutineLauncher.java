/*
 * Starts one of several coroutine jobs in the given scope when invoked, with classId choosing
 * which suspend lambda runs. Every branch hands the shared repository to its lambda, most also
 * hand over the callback, and three branches attach a completion handler to the returned Job. The
 * scope, callback and repository are fixed at construction, so each invoke launches a fresh job
 * with the same inputs.
 */
package app.actions;

import app.coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import app.data.Repository;
import app.dispatch3.DispatchLambda;
import app.forms.DelayedNotifyLambda;
import app.functions.ToggleCallback;
import app.spinwheel.SpinWheelSuspendLambda;

import changelanguage.HideSheetSuspend;
import changelanguage.ShowSheetSuspend;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import offers.ui.CompletionCallback;

public final class CoroutineLauncher implements Function0 {

    /**
     * Selects the branch in invoke; any value outside 0 to 6, negatives included, takes the
     * default branch.
     */
    public final int classId;
    public final CoroutineScope scope;
    public final Function1 callback;
    public final Repository repository;

    /**
     * Both constructors store the same four fields and differ only in the order of the callback
     * and repository arguments, so either gives the same behaviour.
     */
    public CoroutineLauncher(CoroutineScope coroutineScope, Function1 callback, Repository repository, int classId) {
        this.classId = classId;
        this.scope = coroutineScope;
        this.callback = callback;
        this.repository = repository;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // invoke never waits for the job: launch returns at once, and Unit comes back while the
        // coroutine may still be running.
        switch (this.classId) {
            case 0: {
                Repository repository = this.repository;
                // Only this branch and cases 5 and 6 keep the Job; the handler added here runs
                // once the job finishes, whether it completed, failed or was cancelled.
                Job job = CoroutineBuilders.launch(this.scope, null, new AwaitSignalSuspendLambda(repository, null), 3);
                job.invokeOnCompletion(new CallbackAdapter(0, this.callback));
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 callback = this.callback;
                Repository repository = this.repository;
                CoroutineBuilders.launch(this.scope, null, new CallbackSuspendLambda(null, callback, repository), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                Function1 callback = this.callback;
                Repository repository = this.repository;
                CoroutineBuilders.launch(this.scope, null, new ToggleSuspendLambda(null, callback, repository), 3);
                return Unit.INSTANCE;
            }
            case 3: {
                Function1 callback = this.callback;
                Repository repository = this.repository;
                CoroutineBuilders.launch(this.scope, null, new ToggleCallback(null, callback, repository), 3);
                return Unit.INSTANCE;
            }
            case 4: {
                Repository repository = this.repository;
                CoroutineScope coroutineScope = this.scope;
                Function1 callback = this.callback;
                // Like the default branch, this lambda also receives the scope itself.
                CoroutineBuilders.launch(coroutineScope, null, new SpinWheelSuspendLambda(repository, coroutineScope, callback, null), 3);
                return Unit.INSTANCE;
            }
            case 5: {
                Repository repository = this.repository;
                Job job = CoroutineBuilders.launch(this.scope, null, new HideSheetSuspend(repository, null), 3);
                job.invokeOnCompletion(new CompletionCallback(15, this.callback));
                return Unit.INSTANCE;
            }
            case 6: {
                Repository repository = this.repository;
                Job job = CoroutineBuilders.launch(this.scope, null, new ShowSheetSuspend(repository, null), 3);
                // This handler gets the repository as well as the callback, unlike the handlers in
                // cases 0 and 5.
                job.invokeOnCompletion(new DispatchLambda(9, repository, this.callback));
                return Unit.INSTANCE;
            }
            default:
                // Reached for classId 7 and every other unmatched value; no completion handler is
                // attached.
                CoroutineBuilders.launch(this.scope, null, new DelayedNotifyLambda(this.repository, this.scope, this.callback, null), 3);
                return Unit.INSTANCE;
        }
    }

    public CoroutineLauncher(CoroutineScope coroutineScope, Repository repository, Function1 callback, int classId) {
        this.classId = classId;
        this.scope = coroutineScope;
        this.repository = repository;
        this.callback = callback;
    }
}
