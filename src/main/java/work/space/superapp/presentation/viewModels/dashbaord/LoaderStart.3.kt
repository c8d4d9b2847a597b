package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar

import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

 fun loaderStart(showLoader: Boolean) {
    // The timestamp is reset even when no loader is shown, so loaderTimeoutCheck measures from the
    // latest request.
    timeInLong = Calendar.getInstance().timeInMillis
    if (showLoader) {
        loaderCount++
        setLoading()
    }
}
