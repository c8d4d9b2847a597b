package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar

import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

fun startLoader(showLoader: Boolean) {
    // Set even when showLoader is false, so any request start delays the 15-second forced hide.
    timeInLong = Calendar.getInstance().timeInMillis
    if (showLoader) {
        loaderCount += 1
        setLoading()
    }
}
