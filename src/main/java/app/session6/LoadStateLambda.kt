package app.session6

import data.dto.notification.NotificationHistoryItemResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Run when an unread ("u") notification is opened: the list shows it as read from then on. No
 * endpoint marks one notification read; the server counts a notification read once the history
 * has been fetched.
 */
class LoadStateLambda(
    private val viewModel: LazyHolder,
    private val item: NotificationHistoryItemResponse
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.notifications.update { list -> list.map { if (it === item) it.copy(status = "r") else it } }
    }
}
