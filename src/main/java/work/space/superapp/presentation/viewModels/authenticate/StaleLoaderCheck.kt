/*
 * BaseResultCollector runs this after its 15-second delay, comparing Calendar time with the shared
 * timeInLong.
 */
package work.space.superapp.presentation.viewModels.authenticate

import java.util.Calendar

import work.space.superapp.config.common.logE
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

// Resets the loader once more than 15 seconds have passed since timeInLong
fun StaleLoaderCheck() {
    val currentTime = Calendar.getInstance().timeInMillis

    logE(
        "$currentTime - $timeInLong ${currentTime - timeInLong > 15000L}",
        "currentCount_"
    )

    // Strictly greater: timeInLong 1000 and now 16001 gives 15001, which resets; exactly 15000
    // does not.
    if (currentTime - timeInLong > 15000L) {
        loaderCount = 0
        hideLoading()
    }
}
