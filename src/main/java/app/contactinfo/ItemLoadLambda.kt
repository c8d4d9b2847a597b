package app.contactinfo

import app.session.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

class ItemLoadLambda(
    val viewModel: ContactInfoViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val fields =
            viewModel.repository.value.buildNotificationRequest(viewModel.events.value, true)

        // The onStart action runs before the request flow begins. Results go to ResultHandler with
        // mode 1.
        viewModel.repository.value.startSwipeFlow(SessionStore(fields)).onStart(RecordActivityCountAction())
            .collect(ResultHandler(viewModel, 1))
    }
}
