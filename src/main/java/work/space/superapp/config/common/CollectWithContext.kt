package work.space.superapp.config.common

import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

/**
 * Collects a repository result flow the way the W tree's result collectors do: each emission
 * releases one loader slot when [showLoader] is set (hiding the loader at zero, or once 15 s have
 * passed since the last start), runs the response-code handling when [showDialog] is set, and hands
 * the payload to [onData]; an error result hands over its cached payload.
 */
suspend fun <T> Flow<BaseResult<WrappedResponse<T>, WrappedResponse<T>>>.collectWithContext(
    showLoader: Boolean,
    showDialog: Boolean,
    onData: suspend (T) -> Unit,
) {
    collect { result ->
        if (showLoader) {
            loaderCount--
            logE("$loaderCount", "currentCount_")
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
                launchOnIOWithMainCompletion({}, {
                    val current = Calendar.getInstance().timeInMillis
                    if (current - timeInLong > 15000L) {
                        loaderCount = 0
                        hideLoading()
                    }
                })
            }
        }
        val response = when (result) {
            is BaseResult.Error -> result.cacheResponse
            is BaseResult.Success -> result.responseData
        }
        if (showDialog) {
            ErrorDialogHandler.errorHandle(response.responseCode ?: "0", response, showLoader)
        }
        @Suppress("UNCHECKED_CAST")
        onData(response.data as T)
    }
}
