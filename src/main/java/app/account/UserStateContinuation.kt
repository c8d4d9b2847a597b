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
        this.result = result
        // Setting the sign bit marks this as a resumption, so getAccount reads its state from this
        // object instead of treating the call as a new one.
        this.label = this.label or Int.MIN_VALUE
        // Resumes with the msisdn saved in this continuation.
        return suspend { repository.getAccount(msisdn!!) }.startCoroutineUninterceptedOrReturn(this)
    }
}
