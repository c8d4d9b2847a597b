/*
 * Once more than 15 seconds have passed since SessionUpdateLambda last stamped SessionClock,
 * resets the update count to zero and hides the loading indicator.
 */
package app.screens3

import app.util3.CoreUtils

class SessionTimeoutLambda {
    operator fun invoke(value: Any?) {
        val nowMillis = CoreUtils.nowMillis(value)

        val oldSessionId = app.analytics4.SessionClock.updateCount
        // The comparison is strict: exactly 15000 ms does nothing, while 15001 ms resets.
        if (nowMillis - app.analytics4.SessionClock.lastUpdateMillis > 15000L) {
            app.analytics4.SessionClock.updateCount = 0
            ui2.hideLoading()
        }
    }
}
