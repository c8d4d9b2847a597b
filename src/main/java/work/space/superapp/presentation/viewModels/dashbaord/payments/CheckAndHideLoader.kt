/*
 * Resets the shared loader counter and hides the loader only when the shared start stamp is over
 * 15000 ms old. Example: stamp 1000, now 17000 gives 16000, so it hides; exactly 15000 does not.
 */
package work.space.superapp.presentation.viewModels.dashbaord.payments

import java.util.Calendar

import work.space.superapp.config.common.logE
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

// Force-hides the loader when the last request started more than 15 seconds ago.
internal suspend fun checkAndHideLoader() {
    val currentLong = Calendar.getInstance().timeInMillis
    logE("$currentLong - $timeInLong ${(currentLong - timeInLong)>15000}", "currentCount_")
    if(currentLong - timeInLong>15000) {
        loaderCount = 0
        hideLoading()
    }
}
