/*
 * Stamps timeInLong on every call, even without a loader, which restarts the 15-second window;
 * only showLoader raises the count that emit lowers.
 */
package work.space.superapp.domain.usecases

import java.util.Calendar
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

fun loadingStart(showLoader: Boolean) {
    timeInLong = Calendar.getInstance().timeInMillis
    if (showLoader) {
        loaderCount++
        setLoading()
    }
}
