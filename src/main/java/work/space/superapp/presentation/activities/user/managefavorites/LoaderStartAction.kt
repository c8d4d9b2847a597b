/*
 * Stores the current wall-clock time in the shared timeInLong, then, only when showLoader is set,
 * adds one to the shared loaderCount and shows the loader.
 */
package work.space.superapp.presentation.activities.user.managefavorites

import java.util.Calendar
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

class LoaderStartAction(val showLoader: Boolean) {
    fun invoke() {
        timeInLong= Calendar.getInstance().timeInMillis
        if (showLoader) {
            loaderCount += 1
            setLoading()
        }
    }
}
