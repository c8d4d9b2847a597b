/*
 * Stamps SessionClock with the current time, increments its update count and shows the loading
 * indicator. SessionTimeoutLambda reads these values.
 */
package app.screens3

import app.util3.CoreUtils

class SessionUpdateLambda {
    operator fun invoke(value: Any?) {
        val currentTimeMillis = CoreUtils.nowMillis(value)

        app.analytics4.SessionClock.lastUpdateMillis = currentTimeMillis
        app.analytics4.SessionClock.updateCount++
        ui2.showLoading()
    }
}
