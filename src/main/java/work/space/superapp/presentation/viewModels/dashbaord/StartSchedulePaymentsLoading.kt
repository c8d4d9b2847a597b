/*
 * Does the same bookkeeping as the saved-cards start: it always restamps timeInLong, which
 * restarts the 15-second staleness window, and raises loaderCount only when showLoader is true.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar

import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

private suspend fun startSchedulePaymentsLoading(showLoader: Boolean) {
    timeInLong = Calendar.getInstance().timeInMillis
    if (showLoader) {
        loaderCount++
        setLoading()
    }
}
