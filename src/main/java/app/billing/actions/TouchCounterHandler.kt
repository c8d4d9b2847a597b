/*
 * Stamps SessionClock with the current time, increments its pending counter and shows the loader.
 */
package app.billing.actions

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils

suspend fun TouchCounterHandler() {
    SessionClock.timestamp = CoreUtils.nowMillis(Unit)
    SessionClock.counter++
    showLoading()
}
