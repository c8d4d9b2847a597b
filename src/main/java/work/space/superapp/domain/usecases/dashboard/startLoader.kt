/*
 * Begins a loader on the shared loader state.
 */
package work.space.superapp.domain.usecases.dashboard

import java.util.Calendar
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

suspend fun startLoader(showLoader: Boolean) {
    // The timestamp is refreshed even when showLoader is false, restarting the 15-second window
    // that the timeout checks measure.
    timeInLong = Calendar.getInstance().timeInMillis
    if (showLoader) {
        loaderCount += 1
        setLoading()
    }
}
