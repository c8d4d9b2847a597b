package app.contactinfo

import kotlinx.coroutines.flow.onStart
import session.SessionStore

class LoadItemsCoroutine(val owner: ContactInfoViewModel) {
    suspend fun run() {
        val repository = owner.repository
        val accountRepository = repository.value
        val list = owner.events.items()

        val allItems = accountRepository.buildIndexedItems(list, false)
        val con = SessionStore(allItems)
        val delegate = owner.repository.value.start(con)

        val r = ViewModel2(2)
        // ViewModel2(2) runs before the first emission, and results are handled by ResultHandler
        // in state 0.
        delegate.onStart { r.invoke(this) }.collect(ResultHandler(owner, 0))
    }
}
