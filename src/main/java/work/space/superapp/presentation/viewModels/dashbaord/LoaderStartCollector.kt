package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

class LoaderStartCollector(private val showLoader: Boolean) {

    operator fun invoke() {
        timeInLong = Calendar.getInstance().timeInMillis
        if (showLoader) {
            // Each increment here must be matched by one decrement in LoaderResultCollector with
            // the same showLoader.
            loaderCount += 1
            setLoading()
        }
    }
}
