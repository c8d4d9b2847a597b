/*
 * Stores CoreUtils.nowMillis in SessionClock.timestamp, adds one to SessionClock.count, then calls
 * app.forms.showLoading.
 */
package app.payment3

class SessionRecordLambda {
    suspend operator fun invoke() {
        app.analytics4.SessionClock.timestamp = app.util3.CoreUtils.nowMillis(Unit)
        app.analytics4.SessionClock.count += 1
        app.forms.showLoading()
    }
}
