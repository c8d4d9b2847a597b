/*
 * Marks the start of a loader-tracked request. It records the current time in the shared
 * timeInLong. When showLoader is set, it also raises the shared loaderCount and shows the loader,
 * which a result collector later undoes.
 */
package work.space.superapp.presentation.viewModels.authenticate

import java.util.Calendar

import shared.LoaderResponse

import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

class LoaderStartAction(private val showLoader: Boolean) {
    suspend fun collectAndRun(
        c: kotlinx.coroutines.flow.FlowCollector<in BaseResult<WrappedResponse<LoaderResponse>, WrappedResponse<LoaderResponse>>>
    ) {
        timeInLong = Calendar.getInstance().timeInMillis
        if (showLoader) {
            loaderCount++
            setLoading()
        }
    }
}
