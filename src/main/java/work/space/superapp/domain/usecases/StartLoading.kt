/*
 * Marks the start of a request: it stamps timeInLong and, only when a loader is wanted, raises
 * loaderCount and shows the loader.
 */
package work.space.superapp.domain.usecases

import java.util.Calendar
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

internal suspend fun startLoading(showLoader: Boolean) {
    // The time is stamped even without a loader, so any call restarts the 15-second window the
    // collector measures from.
    timeInLong = Calendar.getInstance().timeInMillis
    if (showLoader) {
        loaderCount += 1
        setLoading()
    }
}
