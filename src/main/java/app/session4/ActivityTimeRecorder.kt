/*
 * Stamps SessionClock.lastTime with the current time to mark activity.
 */
package app.session4

import app.analytics4.SessionClock
import app.util3.nowMillis

fun ActivityTimeRecorder() {
    SessionClock.lastTime = nowMillis()
}
