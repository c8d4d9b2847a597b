/*
 * Records a loader start: stamps timeInLong for the 15 s fallback check and, only when showLoader
 * is set, raises the shared counter and loading state.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

suspend fun DashboardPaymentViewModel.onLoaderStart(showLoader: Boolean) {
    timeInLong = Calendar.getInstance().timeInMillis
    if (showLoader) {
        loaderCount++
        setLoading()
    }

}
