/*
 * Runs as a coroutine body that never suspends: it checks owner.pendingItems once and starts both
 * loads without waiting for either, so it returns before they finish. Each invoke goes through
 * create, which builds a new instance bound to the same owner, and runs invokeSuspend on that new
 * instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.helpsupport

import app.session7.LoadStateLambda
import app.session7.LoadCallsForNumberLambda
import app.session7.SupportViewModel
import eo.CoroutineScopeFactory
import eo.CoroutineLauncher
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import lo.IoDispatcher

/**
 * When the owner has pending items, launches one job for the owner and one
 * for the first pending item, each in a new scope on the IO dispatcher.
 */
class InitialLoadSuspendLambda(val owner: SupportViewModel, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return InitialLoadSuspendLambda(owner, completion as Continuation<Any?>)
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // The scope argument is not kept: create ignores its value parameter, and invokeSuspend
        // starts from a success result holding Unit.
        return (create(scope, continuation as Continuation<*>) as InitialLoadSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        return run {
            val helper = owner
            if (helper.pendingItems.isNotEmpty()) {
                CoroutineLauncher.p(
                    CoroutineScopeFactory.a(IoDispatcher.B),
                    null,
                    LoadStateLambda(helper, null),
                    3
                )
                // If the first item is not a String the cast throws here, after the first launch
                // call has already been made, so the second launch never happens.
                val number = helper.pendingItems.get(0) as String
                CoroutineLauncher.p(
                    CoroutineScopeFactory.a(IoDispatcher.B),
                    null,
                    LoadCallsForNumberLambda(helper, number, null),
                    3
                )
            }
            Unit
        }
    }
}
