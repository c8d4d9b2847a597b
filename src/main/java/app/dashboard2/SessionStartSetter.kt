/*
 * Sets SessionClock's start time to the current time in milliseconds.
 */
package app.dashboard2

import app.analytics4.SessionClock
import app.util3.CoreUtils

private suspend fun SessionStartSetter() {
    SessionClock.lastStart = CoreUtils.nowMillis(Unit)
}
