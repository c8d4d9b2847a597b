@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.account

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of AccountManager.isAccountInactive between resumptions
internal class ResumeRepositoryContinuation(val repository: AccountManager, completion: ContinuationImpl) :
    ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells isAccountInactive that it is resuming with this continuation instead
        // of starting a new call.
        this.label = this.label or Int.MIN_VALUE
        return suspend { repository.isAccountInactive() }.startCoroutineUninterceptedOrReturn(this)
    }

}
