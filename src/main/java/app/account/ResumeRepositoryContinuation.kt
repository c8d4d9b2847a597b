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
        // The call below completes into this continuation, so once the sign bit is set a
        // resumption carries the finished check's result instead of starting the check again.
        if ((this.label and Int.MIN_VALUE) != 0) return result.getOrThrow()
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return suspend { repository.isAccountInactive() }.startCoroutineUninterceptedOrReturn(this)
    }

}
