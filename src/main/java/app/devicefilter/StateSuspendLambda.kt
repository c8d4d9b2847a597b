package app.devicefilter

import app.shop.homeLabel
import app.sync.CheckoutViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * A coroutine body that navigates to the home screen and finishes without suspending.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
internal class StateSuspendLambda(
    private val viewModel: CheckoutViewModel,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * The incoming value is ignored, and each start gets a new instance with its own completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        StateSuspendLambda(viewModel, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as StateSuspendLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed start result is rethrown here, so navigation does not run.
        result.throwOnFailure()
        viewModel.navigateToRoot(destination = homeLabel)
        return Unit
    }
}
