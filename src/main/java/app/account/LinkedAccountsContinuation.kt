/*
 * Keeps the suspension state of AccountManager.manageFavouriteList, including the linked accounts
 * and callback it saves, so that call can resume where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.account

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of AccountManager.manageFavouriteList between resumptions
internal class LinkedAccountsContinuation(val repository: AccountManager, completion: ContinuationImpl) :
    ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    var linkedAccounts: List<*>? = null
    var callback: Function1<*, *>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption; manageFavouriteList is re-entered with null arguments
        // and this continuation.
        this.label = this.label or Int.MIN_VALUE
        return repository.manageFavouriteList(null, null, this)
    }
}
