/*
 * Stamps SessionClock's start time, increments its count, then shows the loading indicator.
 */
package app.dashboard2

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils

private suspend fun CountIncrementLambda() {
    SessionClock.lastStart = CoreUtils.nowMillis(Unit)
    SessionClock.count++
    showLoading()
}
