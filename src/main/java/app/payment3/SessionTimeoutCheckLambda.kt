/*
 * Measures the time since SessionClock.timestamp. Only when it exceeds 15000 does it zero
 * SessionClock.count and call app.forms.hideLoading.
 */
package app.payment3

class SessionTimeoutCheckLambda {
    suspend operator fun invoke() {
        val delta = app.util3.CoreUtils.nowMillis(Unit) - app.analytics4.SessionClock.timestamp
        val sessions = app.analytics4.SessionClock.count
        // Exactly 15000 does not trigger: timestamp 1000 with now 16000 gives 15000, while now
        // 16001 gives 15001, which does.
        if (delta > 15 * 1000) {
            app.analytics4.SessionClock.count = 0
            app.forms.hideLoading()
        }
    }
}
