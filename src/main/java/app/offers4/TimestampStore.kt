/*
 * Records the current time as the session clock's last timestamp and ignores its argument.
 */
package app.offers4

import app.analytics4.SessionClock
import app.util3.nowMillis

class TimestampStore : suspend (Any?) -> Unit {

    override suspend fun invoke(it: Any?) {
        SessionClock.lastTimestamp = nowMillis()
    }
}
