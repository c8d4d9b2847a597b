package work.space.superapp.presentation.viewModels.dashbaord.payments

import java.util.Calendar

import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

suspend fun startLoader(showLoader: Boolean) {
    // Stamped even without a loader, because ResultCollector's 15 s fallback measures from this
    // time.
    timeInLong = Calendar.getInstance().timeInMillis
    if (showLoader) {
        loaderCount++
        setLoading()
    }
}
