package app.refresh

import app.analytics4.SessionClock
import forms.showLoading
import kotlinx.coroutines.flow.FlowCollector
import app.util3.CoreUtils

/** Sets refresh timestamp and counter; shows loading. */
internal fun FlowCollector<*>.markRefreshStamp() {
    // This stamp starts the 15,000 ms window that the expiry checks measure.
    SessionClock.timestamp = CoreUtils.nowMillis(Unit)
    SessionClock.counter++
    showLoading()
}
