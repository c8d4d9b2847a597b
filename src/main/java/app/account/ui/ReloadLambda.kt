/*
 * A suspend block for launching in a coroutine. On resumption it rethrows any failure it was
 * handed, otherwise calls the view model's loadOrders once and finishes with Unit. invoke first
 * has create build a fresh instance bound to the given continuation and then runs that copy
 * immediately.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.account.ui

import kotlinx.coroutines.CoroutineScope
import app.sync.CheckoutViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ReloadLambda(
    val viewModel: CheckoutViewModel,
    p1: Continuation<Any?>?
) : SuspendLambda(2, p1), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ReloadLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        viewModel.loadOrders()
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ReloadLambda(viewModel, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
