package app.subscription

import app.analytics4.SessionClock
import app.forms.showLoading
import ho.j_2

class TimestampCoroutine : suspend (j_2<*>) -> Unit {
    override suspend fun invoke(collector: j_2<*>) {
        // TimeoutCheckCoroutine measures its 15-second window from this timestamp.
        SessionClock.lastTimestamp = System.currentTimeMillis()
        SessionClock.counter += 1
        showLoading()
    }
}
