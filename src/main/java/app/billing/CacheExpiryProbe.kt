package app.billing

import app.forms.hideLoading
import app.util3.CoreUtils
import app.analytics4.SessionClock

internal class CacheExpiryProbe {

    suspend operator fun invoke(any: Any?) {
        // more than 15 s since the last recorded timestamp
        if (CoreUtils.nowMillis(any) - SessionClock.lastTime > 15000L) {
            // Only after more than 15 s since the last update are the counter and loading reset.
            SessionClock.count = 0
            hideLoading()
        }
    }
}
