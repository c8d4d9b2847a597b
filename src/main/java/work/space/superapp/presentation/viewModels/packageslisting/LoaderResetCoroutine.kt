/*
 * Sets the shared loader count to zero and hides the loading indicator, but only when more than 15
 * seconds have passed since LoaderStartCoroutine last stored the time.
 */
package work.space.superapp.presentation.viewModels.packageslisting

import java.util.Calendar
import work.space.superapp.config.common.logE
import work.space.superapp.presentation.common.getTimeInLong
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.setLoaderCount

class LoaderResetCoroutine {
    suspend operator fun invoke() {
        val curTime = Calendar.getInstance().timeInMillis
        logE("$curTime - ${getTimeInLong()} ${curTime - getTimeInLong() > 15000L}", "currentCount_")
        // The check is strict, so at exactly 15000 ms elapsed nothing changes.
        if (curTime - getTimeInLong() > 15000L) {
            setLoaderCount(0)
            hideLoading()
        }
    }
}
