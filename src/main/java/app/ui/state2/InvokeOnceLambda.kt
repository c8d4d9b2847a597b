package app.ui.state2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend wrapper that runs action once per invocation, ignores both arguments and completes with
 * Unit.
 */
class InvokeOnceLambda(
    private val action: () -> Unit,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        InvokeOnceLambda(action, completion as Continuation<Any?>)

    /**
     * Each invoke builds a new instance, so repeated calls each run action again.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as InvokeOnceLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        action()
        return Unit
    }
}
