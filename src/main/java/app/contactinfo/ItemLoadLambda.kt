/*
 * Loads items by indexing the view model's current events and starting the repository's swipe flow
 * with them in a SessionStore. RecordActivityCountAction runs before the first emission, and each
 * result goes to ResultHandler in mode 1.
 */
package app.contactinfo

import app.account2.AccountRepository
import session.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

class ItemLoadLambda(
    val viewModel: ContactInfoViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val fields =
            AccountRepository.buildIndexedItems(viewModel.events.value, true)

        viewModel.repository.value.startSwipeFlow(SessionStore(fields)).onStart { RecordActivityCountAction().record(this) }
            .collect(ResultHandler(viewModel, 1))
    }
}
