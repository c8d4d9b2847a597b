/*
 * Stamps timeInLong with the current time on every call. Only when showLoader is set does it count
 * one more pending load and show the loader.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar

import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

private suspend fun startSavedCardsLoading(showLoader: Boolean) {
    timeInLong = Calendar.getInstance().timeInMillis
    if (showLoader) {
        loaderCount++
        setLoading()
    }
}
