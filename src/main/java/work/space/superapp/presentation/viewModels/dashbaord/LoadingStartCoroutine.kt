/*
 * Stamps the shared load start time and, when showLoader is set, counts one more pending load and
 * shows the loader.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar

import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

suspend fun loadingStartCoroutine(showLoader: Boolean) {
    timeInLong = Calendar.getInstance().timeInMillis
    if (showLoader) {
        loaderCount++
        setLoading()
    }
}
