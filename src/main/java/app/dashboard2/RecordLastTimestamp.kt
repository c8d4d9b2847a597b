package app.dashboard2

import app.analytics4.SessionClock
import app.util3.CoreUtils

class RecordLastTimestamp {
    /** record current time as the latest */
    suspend operator fun invoke(ctx: Any) {
        // Touches only the timestamp, so a swipe retry never shows loading.
        SessionClock.lastUpdateMillis = CoreUtils.nowMillis(Unit)
    }
}
