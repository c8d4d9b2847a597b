/*
 * Stamps the shared start time on every call, even with showLoader false, and only with showLoader
 * true increments the loader counter and shows the loader.
 */
package work.space.superapp.presentation.viewModels.dashbaord.payments

import java.util.Calendar

import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

internal suspend fun loaderStartLambda(showLoader: Boolean) {
    timeInLong = Calendar.getInstance().timeInMillis
    if(showLoader) {
        loaderCount = loaderCount + 1
        setLoading()
    }
}
