/*
 * Does the same steps as SettingsViewModelLoaderStart. It stamps timeInLong with now and, only if
 * showLoader, increments loaderCount and calls setLoading; the collector's decrement later undoes
 * that increment.
 */
package work.space.superapp.presentation.viewModels.settings

import java.util.Calendar

import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

internal class SettingsViewModelNotificationLoaderStart(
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
