/*
 * Records the request start time on every call. When showLoader is set, it also raises the shared
 * loader counter and calls setLoading.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar

import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

internal suspend fun startLoaderSuspend(showLoader:Boolean){
    timeInLong =  Calendar.getInstance().timeInMillis
    if (showLoader) {
        loaderCount++
        setLoading()
    }
}
