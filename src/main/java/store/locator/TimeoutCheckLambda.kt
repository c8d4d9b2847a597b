package store.locator

import app.analytics4.SessionClock
import app.forms.hideLoading

class TimeoutCheckLambda {
    // Resets the request counter once the last request is older than 15 seconds.
    suspend operator fun invoke() {
        val seq = System.currentTimeMillis()
        val ts = SessionClock.tickCount
        // Strictly greater, so a request exactly 15000 ms old keeps its count and the loading
        // state.
        if (seq - SessionClock.lastTickMillis > 15000L) {
            SessionClock.tickCount = 0
            hideLoading()
        }
    }
}
