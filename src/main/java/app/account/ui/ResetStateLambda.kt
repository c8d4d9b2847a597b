/*
 * A suspend block that rethrows any failure handed to it and otherwise sets the view model's load
 * state to ShopLoadState.initial, returning Unit. ActionHandler launches it for item events.
 * invoke has create build a fresh instance bound to the given continuation and runs that instance
 * at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.account.ui

import kotlinx.coroutines.CoroutineScope
import app.shop.ShopLoadState
import app.sync.CheckoutViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ResetStateLambda(
    val viewModel: CheckoutViewModel,
    p1: Continuation<Any?>?
) : SuspendLambda(2, p1), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ResetStateLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        viewModel.setLoadState(ShopLoadState.initial)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ResetStateLambda(
            viewModel,
            completion as Continuation<Any?>
        ) as Continuation<Unit>
    }
}
