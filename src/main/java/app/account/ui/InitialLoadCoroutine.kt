/*
 * Sends ScreenEvent.INITIAL_LOAD to the held CheckoutViewModel as a two-argument suspend block
 * that finishes with Unit and never suspends. invoke binds a fresh instance to the passed
 * continuation through create, then runs that instance's invokeSuspend at once with a success
 * result.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.account.ui

import app.sync.ScreenEvent
import app.sync.CheckoutViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class InitialLoadCoroutine(val viewModel: CheckoutViewModel, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = InitialLoadCoroutine(viewModel, completion as Continuation<Any?>)
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as InitialLoadCoroutine).invokeSuspend(Result.success(Unit))
    }
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed incoming result is rethrown here, so the event is sent only after a successful
        // resume.
        result.throwOnFailure()
        viewModel.onEvent(ScreenEvent.INITIAL_LOAD)
        return Unit
    }
}
