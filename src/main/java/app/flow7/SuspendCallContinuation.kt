/*
 * Continuation used by o0_2.c. Its fields hold values that must survive a suspension. Each resume
 * stores the result, sets the sign bit of label and calls o0_2.c again with host.
 */
package app.flow7

import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.flow7.o0_2

internal class SuspendCallContinuation(
    private val host: o0_2,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var owner: o0_2? = null
    var source: eo.q_2? = null
    var spilled: Any? = null

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return o0_2.c(host, null, this)
    }
}
