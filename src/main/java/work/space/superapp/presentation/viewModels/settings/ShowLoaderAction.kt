/*
 * Marks the start of a loading period. It records the current time in the shared timeInLong and,
 * when a loader is wanted, raises loaderCount and shows the loader.
 */
package work.space.superapp.presentation.viewModels.settings

import java.util.Calendar

import kotlinx.coroutines.flow.FlowCollector

import models.SettingsResponseEntity

import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

class ShowLoaderAction(
    private val showLoader: Boolean,
) {
    suspend fun runShowLoader(collector: FlowCollector<BaseResult<WrappedResponse<SettingsResponseEntity>, WrappedResponse<SettingsResponseEntity>>>) {

        // The timestamp is taken even without a loader, so the timeout check measures 15 seconds
        // from the most recent call.
        timeInLong = Calendar.getInstance().timeInMillis
        if (showLoader) {
            loaderCount += 1
            setLoading()
        }
    }
}
