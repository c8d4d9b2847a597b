/*
 * Counts a request start by stamping timeInLong and, when showLoader is set, raising loaderCount
 * and showing the loader before LoaderResultCollector lowers the count again.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

class LoaderStarter(private val showLoader: Boolean) {

    operator fun invoke() {
        timeInLong = Calendar.getInstance().timeInMillis
        if (showLoader) {
            loaderCount += 1
            setLoading()
        }
    }
}
