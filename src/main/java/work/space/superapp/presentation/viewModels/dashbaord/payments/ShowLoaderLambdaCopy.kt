/*
 * Stamps the top-level timeInLong with the current epoch milliseconds and, when showLoader is
 * true, increments loaderCount, then calls setLoading.
 */
package work.space.superapp.presentation.viewModels.dashbaord.payments

import java.util.Calendar

import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

suspend fun startLoaderCopy(showLoader: Boolean) {

    // This runs on every call, including when showLoader is false.
    timeInLong = Calendar.getInstance().timeInMillis

    if (showLoader) {
        loaderCount++
        setLoading()
    }
}
