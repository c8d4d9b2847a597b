package app.dashboard2

import app.analytics4.SessionClock
import app.util3.CoreUtils

class RecordTimestamp {
    /** store current time as the latest update */
    suspend operator fun invoke(ctx: Any) {
        // Refreshing lastUpdateMillis postpones the 15-second expiry; ctx and pendingCount are
        // untouched.
        SessionClock.lastUpdateMillis = CoreUtils.nowMillis(Unit)
    }
}
