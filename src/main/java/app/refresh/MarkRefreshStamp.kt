package app.refresh

import app.analytics4.SessionClock
import app.forms.showLoading
import kotlinx.coroutines.flow.FlowCollector
import app.util3.nowMillis

/** Sets refresh timestamp and counter; shows loading. */
internal fun FlowCollector<*>.markRefreshStamp() {
    // This stamp starts the 15,000 ms window that the expiry checks measure.
    SessionClock.timestamp = nowMillis(Unit)
    SessionClock.counter++
    showLoading()
}
