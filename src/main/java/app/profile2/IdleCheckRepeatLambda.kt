package app.profile2

import app.analytics4.SessionClock
import app.session.SessionTimer
import app.time.TimeUtils

/** Resets the activity count and reports a timeout once more than 15 seconds passed since the last activity. */
class IdleCheckRepeatLambda {
	suspend fun run(value: Any?) {
		val now = TimeUtils.timestamp(value)
		val count = SessionClock.eventCount
		// Strictly greater, so exactly 15000 ms is no timeout; the count resets only here.
		if (now - SessionClock.lastEventTime > 15000L) {
			SessionClock.eventCount = 0
			SessionTimer.onTimeout()
		}
	}
}
