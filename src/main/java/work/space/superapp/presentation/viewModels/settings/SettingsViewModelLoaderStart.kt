/*
 * Marks the start of a settings request. It stamps the shared timeInLong with the current time
 * and, only when showLoader is set, increments loaderCount before calling setLoading.
 */
package work.space.superapp.presentation.viewModels.settings

import java.util.Calendar

import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

internal class SettingsViewModelLoaderStart(
    private val showLoader: Boolean,
) {
    suspend fun start() {
        timeInLong = Calendar.getInstance().timeInMillis
        if (showLoader) {
            loaderCount += 1
            setLoading()
        }
    }
}
