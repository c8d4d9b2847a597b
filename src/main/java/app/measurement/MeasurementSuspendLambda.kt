@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.measurement

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * Arity 2 matches the (CoroutineScope, Continuation) shape of the Function2 it implements.
 */
class MeasurementSuspendLambda(
    @JvmField val client: MeasurementClient,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @JvmField
    var value: Any? = null

    /**
     * Builds a fresh instance per call and stores the incoming value, which invokeSuspend later
     * reads back as the CoroutineScope receiver.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = MeasurementSuspendLambda(client, completion as Continuation<Any?>)
        lambda.value = value
        return lambda
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        (create(p1, p2) as MeasurementSuspendLambda).invokeSuspend(Result.success(Unit))
        throw NullPointerException()
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        val scope = this.value as CoroutineScope
        throw NullPointerException()
    }
}
