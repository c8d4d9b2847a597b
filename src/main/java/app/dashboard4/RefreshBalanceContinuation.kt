package app.dashboard4

import app.coroutines.CoroutineScope
import app.home.ConfigLoadLambda
import app.home.HomeViewModel2
import app.launcher.CoroutineLauncher
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Coroutine body that starts the config load for viewModel. It never suspends itself, so
 * invokeSuspend finishes on its first run and returns Unit.
 */
class RefreshBalanceContinuation(
    val viewModel: HomeViewModel2,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val created = RefreshBalanceContinuation(viewModel, completion as Continuation<Any?>)
        return created
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as RefreshBalanceContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows any failure it was resumed with before doing any work.
        result.getOrThrow()
        CoroutineLauncher.runSuspending(ConfigLoadLambda(viewModel, null), null)
        return Unit
    }
}
