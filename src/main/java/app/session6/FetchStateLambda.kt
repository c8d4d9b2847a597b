package app.session6

import app.notifications.NotificationHistoryCollector
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.session5.EmptyModel
import data.dto.notification.NotificationHistoryResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.channelFlow
import work.space.superapp.config.constants.BaseResult

/** Fetches the notification history into the view model; an error answer still shows the cached list it carries. */
class FetchStateLambda(
    private val viewModel: LazyHolder,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        channelFlow { NotificationHistoryCollector(viewModel.apiHelper.value, EmptyModel(), Environment2()).collect(this) }
            .collect { result ->
                val response = when (result) {
                    is BaseResult.Success<*> -> result.responseData
                    is BaseResult.Error<*> -> result.cacheResponse
                    else -> null
                } as WrappedResponse<*>?
                (response?.data as NotificationHistoryResponse?)?.list?.let { viewModel.notifications.value = it }
            }
    }
}
