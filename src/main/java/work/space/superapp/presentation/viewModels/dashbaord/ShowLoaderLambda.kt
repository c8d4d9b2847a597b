/*
 * Marks a loader start time and, when requested, increments the shared loader counter and shows
 * the loader.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar

import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

suspend fun ShowLoaderLambda(
    showLoader: Boolean,
) {

    // Stamped even when showLoader is false, which delays any pending timeout hide.
    timeInLong = Calendar.getInstance().timeInMillis
    if (showLoader) {
        loaderCount++
        setLoading()
    }
}
