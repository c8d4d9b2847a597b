/*
 * Resets the shared SessionClock.count to zero and hides the loading indicator once more than 15
 * seconds have passed since SessionClock.startedAt.
 */
package app.coverage3

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

internal class CacheExpiryCheck : suspend () -> Unit {

    override suspend fun invoke() {
        val now = CoreUtils.nowMillis(Unit)
        val count = SessionClock.count
        if (now - SessionClock.startedAt > 15000) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
