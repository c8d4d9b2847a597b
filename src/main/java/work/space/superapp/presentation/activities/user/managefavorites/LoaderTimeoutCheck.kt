/*
 * Resets the shared loader state once the last recorded request start, timeInLong, is more than 15
 * seconds old. invoke and check do the same thing: each logs the comparison under the
 * currentCount_ tag, then sets loaderCount to zero and hides the loader.
 */
package work.space.superapp.presentation.activities.user.managefavorites

import java.util.Calendar
import work.space.superapp.config.common.logE
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

class LoaderTimeoutCheck {
    operator fun invoke() {
        val currentInstant = Calendar.getInstance().timeInMillis
        logE(currentInstant.toString() + " - " + timeInLong + " " + (currentInstant - timeInLong > 15000).toString(), "currentCount_")
        // The test is strictly greater than: with timeInLong at 1000 and the current time at
        // 16000, the gap is exactly 15000 and nothing is reset.
        if (currentInstant - timeInLong > 15000) {
            loaderCount = 0
            hideLoading()
        }
    }

    fun check() {
        val currentTimeMillis = Calendar.getInstance().timeInMillis
        logE(
            "$currentTimeMillis - ${timeInLong} ${
                (currentTimeMillis - timeInLong > 15000L)
            }", "currentCount_"
        )

        // Resets the loader when the last request started more than 15 seconds ago.
        if (((currentTimeMillis - timeInLong) > 15000L)) {
            loaderCount = 0
            hideLoading()
        }
    }
}
