/*
 * Both methods stamp the shared timeInLong with the current time and, when showLoader is set,
 * raise the shared loaderCount and call setLoading. ResponseLoaderCollector later lowers that
 * count and hides the loader once it reaches zero.
 */
package work.space.superapp.domain.usecases.dashboard

import java.util.Calendar
import kotlinx.coroutines.flow.FlowCollector
import model.FullScreenOverlay
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

class LoaderStarter(private val showLoader: Boolean) {
    suspend fun collectLoader(collector: FlowCollector<BaseResult<WrappedResponse<FullScreenOverlay>, WrappedResponse<FullScreenOverlay>>>) {
        timeInLong = Calendar.getInstance().timeInMillis
        if (showLoader) {
            // Each start adds one, and each emit in ResponseLoaderCollector takes one away, so
            // starts and emits must pair up.
            loaderCount++
            setLoading()
        }
    }

    fun start() {
        // The start time is stamped even without a loader, because SuperViewResultCollector's
        // 15-second check reads it.
        timeInLong = Calendar.getInstance().timeInMillis
        if (showLoader) {
            loaderCount++
            setLoading()
        }
    }
}
