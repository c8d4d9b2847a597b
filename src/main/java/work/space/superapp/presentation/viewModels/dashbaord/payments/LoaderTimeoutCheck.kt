/*
 * Compares the current time with the shared start stamp and, once more than 15 seconds have
 * passed, zeroes the loader count and hides the loader.
 */
package work.space.superapp.presentation.viewModels.dashbaord.payments

import java.util.Calendar

import work.space.superapp.config.common.logE
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

class LoaderTimeoutCheck {

    // Hides the loader once more than 15 seconds have passed since it was last started
    suspend fun runTimeoutCheck() {
        val currentCount = Calendar.getInstance().timeInMillis
        logE(
            "$currentCount - $timeInLong ${(currentCount - timeInLong) > 15000}",
            "currentCount_"
        )
        // Example: a start at 1000 ms and a check at 16001 ms gives 15001, which hides the loader;
        // exactly 15000 does not.
        if ((currentCount - timeInLong) > 15000) {
            loaderCount = 0
            hideLoading()
        }
    }
}
