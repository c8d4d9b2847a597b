/*
 * Continuation passed to androidx.compose.material3.internal.a_2.a; when resumed, it saves the
 * result, sets label's top bit and calls a again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.lambdas

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendingContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value is internal in the standard library, which is why the file suppresses
        // INVISIBLE_MEMBER and INVISIBLE_REFERENCE.
        this.result = result.value
        label = label or Int.MIN_VALUE
        return androidx.compose.material3.internal.a_2.a(null, null, this)
    }
}
