/*
 * Stores the current time from CoreUtils.nowMillis in SessionClock.timestamp.
 */
package app.flow5

import app.analytics4.SessionClock
import app.util3.CoreUtils

internal fun sessionStore() {
    SessionClock.timestamp = CoreUtils.nowMillis(Unit)
}
