package app.complaints3

import app.analytics4.SessionClock
import app.forms.hideLoading

// Clears the pending counter and hides the loader once the last request started more than 15 seconds ago.
class ExpiredCounterReset : suspend () -> Unit { override suspend operator fun invoke() { val now = System.currentTimeMillis()
val pending = SessionClock.counter
// Strictly greater, so a request started exactly 15000 ms ago keeps the counter and loader.
if (now - SessionClock.lastTime > 15000L) {
    SessionClock.counter = 0
    hideLoading()
} } }
