package app.profile2

import app.analytics4.SessionClock
import app.session.SessionTimer
import app.time.TimeUtils

/** Resets the activity count and reports a timeout once more than 15 seconds passed since the last activity. */
class IdleCheckLambda {
	suspend fun run(value: Any?) {
		val now = TimeUtils.timestamp(value)
		val count = SessionClock.eventCount
		// Strictly greater, so exactly 15000 ms since the last activity is not yet a timeout.
		if (now - SessionClock.lastEventTime > 15000L) {
			SessionClock.eventCount = 0
			SessionTimer.onTimeout()
		}
	}
}
