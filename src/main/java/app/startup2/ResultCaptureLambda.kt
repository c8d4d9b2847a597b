/*
 * Stores the time that CoreUtils.nowMillis gives for the value in SessionClock.timestamp.
 */
package app.startup2

import app.analytics4.SessionClock
import app.util3.CoreUtils

suspend fun resultCaptureLambda(value: Any?) {
    val timestamp = CoreUtils.nowMillis(value)
    SessionClock.timestamp = timestamp
}
