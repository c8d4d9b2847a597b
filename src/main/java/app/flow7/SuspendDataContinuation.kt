/*
 * Continuation used by o0_2.d. It keeps flow and owner across a suspension. Each resume stores the
 * result, sets label's sign bit and calls o0_2.d with host.
 */
package app.flow7

import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.flow7.o0_2

internal class SuspendDataContinuation(
    private val host: o0_2,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var flow: no.d_2? = null
    var owner: o0_2? = null

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return o0_2.d(host, this)
    }
}
