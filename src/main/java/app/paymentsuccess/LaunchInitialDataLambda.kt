/*
 * Runs FetchPaymentMethods(viewModel).fetch() as a separate coroutine in a scope built on
 * DefaultDispatcher.instance, then finishes at once with Unit. invoke makes a copy through create
 * and drives it with a success result, so each call works on a new instance. The fetch is never
 * awaited here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paymentsuccess

import app.recharge2.FetchPaymentMethods
import app.recharge2.RechargeViewModel
import eo.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import eo.CoroutineScopeFactory
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import lo.DefaultDispatcher

// Launches FetchPaymentMethods for the view model in a new scope on the dispatcher.
internal class LaunchInitialDataLambda(val viewModel: RechargeViewModel, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Builds a new instance for the given completion, carrying viewModel over; value is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LaunchInitialDataLambda(viewModel, completion as Continuation<Any?>)
    }
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as LaunchInitialDataLambda).invokeSuspend(Result.success(Unit))
    }
    override fun invokeSuspend(result: Result<Any?>): Any {
        // Rethrows if the coroutine was started with a failure, so nothing is launched then.
        result.getOrThrow()
        val propertyLambda: suspend CoroutineScope.() -> Unit = { FetchPaymentMethods(viewModel).fetch() }
        // The job runs in the newly built scope, not in the receiver scope passed to invoke.
        CoroutineLauncher.launch(CoroutineScopeFactory.createScope(DefaultDispatcher.instance), null, propertyLambda, 3)
        return Unit
    }
}
