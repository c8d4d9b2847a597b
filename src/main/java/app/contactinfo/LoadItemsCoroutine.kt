/*
 * Builds an indexed item list from the view-model's events and starts the repository's swipe flow
 * with it. FirstLaunchLambda runs as collection starts, and each result then goes to
 * ResultHandler.
 */
package app.contactinfo

import app.account2.AccountRepository
import kotlinx.coroutines.flow.onStart
import session.SessionStore

class LoadItemsCoroutine(val owner: ContactInfoViewModel) {
    suspend fun run() {
        val repository = owner.repository
        val accountRepository = repository.value
        val list = owner.events.value

        val allItems = AccountRepository.buildIndexedItems(list, false)
        val con = SessionStore(allItems)
        val delegate = owner.repository.value.startSwipeFlow(con)

        val r = FirstLaunchLambda()
        // ResultHandler state 0 launches RootGraphInitializer as its follow-up.
        delegate.onStart(r).collect(ResultHandler(owner, 0))
    }
}
