/*
 * Measures the time since SessionClock.timestamp. Only when it exceeds 15000 does it zero
 * SessionClock.count and call app.forms.hideLoading.
 */
package app.payment3

class SessionTimeoutLambda {
    suspend operator fun invoke() {
        val idle = app.util3.CoreUtils.nowMillis(Unit) - app.analytics4.SessionClock.timestamp
        val count = app.analytics4.SessionClock.count
        if (idle > 15 * 1000) {
            app.analytics4.SessionClock.count = 0
            app.forms.hideLoading()
        }
    }
}
