@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.account

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of AccountManager.getAccount between resumptions
internal class UserStateContinuation(val repository: AccountManager, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    var msisdn: String? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The call below completes into this continuation, so once the sign bit is set a
        // resumption carries getAccount's result instead of calling it again.
        if ((this.label and Int.MIN_VALUE) != 0) return result.getOrThrow()
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // Resumes with the msisdn saved in this continuation.
        return suspend { repository.getAccount(msisdn!!) }.startCoroutineUninterceptedOrReturn(this)
    }
}
