package app.profile2

import app.analytics4.SessionClock
import app.session.SessionTimer
import app.time.TimeUtils

/** Records the time of this activity, counts it and notifies [SessionTimer]. */
class SessionStartLambda {
	suspend fun run(value: Any?) {
		// IdleCheckLambda measures its 15-second idle window from this time.
		SessionClock.lastEventTime = TimeUtils.timestamp(value)
		SessionClock.eventCount += 1
		SessionTimer.onActivity()
	}
}
