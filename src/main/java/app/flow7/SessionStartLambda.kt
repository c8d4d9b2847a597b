/*
 * Works as a two-step suspend lambda written as a state machine on label. The first step waits on
 * the r call of owner.i's A field. The second step passes a DashboardActionHandler to the a call
 * on a value built from owner.g().e().
 */
package app.flow7

import app.dashboard.DashboardActionHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.flow7.o0_2

/**
 * Waits on the owner's pending value, then collects the owner's flow into a
 * [DashboardActionHandler].
 */
internal class SessionStartLambda(
    private val owner: o0_2,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SessionStartLambda(owner, completion as Continuation<Any?>)

    /**
     * Goes through create, so each invoke runs a new instance whose label starts at 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SessionStartLambda).invokeSuspend(Unit)

    private var label = 0

    /**
     * Label 0 falls through to the second step when r does not suspend. Label 1, on resume, also
     * falls through. Label 2 returns Unit at once.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                label = 1
                val branch = owner.i
                if ((branch.A as eo.q_2).r(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            2 -> return Unit
        }
        // Set before a is called, so a resume after a suspends inside a lands in branch 2 and
        // ends.
        label = 2
        val serialized = ho.w0.d(owner.g().e(), -1)
        if (serialized.a(DashboardActionHandler(owner, 24), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        // Returns Unit once both r and a have completed.
        return Unit
    }
}
