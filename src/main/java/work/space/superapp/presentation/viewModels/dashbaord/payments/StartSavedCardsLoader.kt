/*
 * Works like loaderStartLambda: it stamps the start time on every call and, with showLoader true,
 * increments the counter that SavedCardsCollector later decrements.
 */
package work.space.superapp.presentation.viewModels.dashbaord.payments

import java.util.Calendar

import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

internal suspend fun startSavedCardsLoader(showLoader: Boolean) {
    timeInLong = Calendar.getInstance().timeInMillis
    if(showLoader) {
        loaderCount = loaderCount + 1
        setLoading()
    }
}
