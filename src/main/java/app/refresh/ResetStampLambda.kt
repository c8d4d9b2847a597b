package app.refresh

import app.analytics4.SessionClock
import app.forms.showLoading
import kotlinx.coroutines.flow.FlowCollector
import app.util3.nowMillis

/** Stamps refresh time, increments counter, and shows loading. */
internal fun FlowCollector<*>.resetStampLambda() {
    // The expiry checks measure their 15-second timeout from this stamp.
    SessionClock.timestamp = nowMillis(Unit)
    SessionClock.counter++
    showLoading()
}
