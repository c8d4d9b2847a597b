/*
 * Records each request start time for the collectors' 15-second loader check and, when a loader is
 * wanted, increments the shared counter and shows it.
 */
package work.space.superapp.domain.usecases.dashboard

import java.util.Calendar
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

private suspend fun startLoading(showLoader: Boolean) {
    timeInLong = Calendar.getInstance().timeInMillis
    if (showLoader) {
        loaderCount += 1
        setLoading()
    }
}
