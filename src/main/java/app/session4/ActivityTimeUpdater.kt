/*
 * Records the current time as the latest activity in SessionClock.lastTime.
 */
package app.session4

import app.analytics4.SessionClock
import app.util3.nowMillis

fun updateLastActivityTime() {
    SessionClock.lastTime = nowMillis()
}
