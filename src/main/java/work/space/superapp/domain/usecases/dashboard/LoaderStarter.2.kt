package work.space.superapp.domain.usecases.dashboard

import java.util.Calendar
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

class LoaderStarter(private val showLoader: Boolean) {
    fun start() {
        // The start time is stamped even without a loader, because ResultCollector's 15-second
        // check reads it.
        timeInLong = Calendar.getInstance().timeInMillis
        if (showLoader) {
            loaderCount++
            setLoading()
        }
    }
}
