/*
 * Updates only SessionClock.lastTimestamp; the counter and loading state stay untouched.
 */
package app.home

import app.analytics4.SessionClock
import app.util3.CoreUtils

class SessionTimestampLambda {
    suspend operator fun invoke(value: Any?) {
        SessionClock.lastTimestamp = CoreUtils.nowMillis(value)
    }
}
