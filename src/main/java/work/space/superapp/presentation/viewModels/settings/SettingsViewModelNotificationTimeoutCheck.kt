/*
 * Checks whether more than 15000 ms have passed since timeInLong was last stamped. If so, it
 * forces loaderCount to 0 and hides the loader, however many requests are still counted, after
 * logging the comparison.
 */
package work.space.superapp.presentation.viewModels.settings

import java.util.Calendar

import work.space.superapp.config.common.logE
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

internal class SettingsViewModelNotificationTimeoutCheck() {
    suspend fun check() {
        val timeNow = Calendar.getInstance().timeInMillis
        logE(
            "$timeNow - $timeInLong ${timeNow - timeInLong > 15000L}",
            "currentCount_"
        )
        // The test is strictly greater: at exactly 15000 ms elapsed nothing changes, while 15001
        // ms resets the count.
        if (timeNow - timeInLong > 15000L) {
            loaderCount = 0
            hideLoading()
        }

    }
}
