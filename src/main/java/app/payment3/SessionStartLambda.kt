package app.payment3

/** Stores the current time, bumps the counter and calls [app.forms.showLoading]. */
class SessionStartLambda {
    suspend operator fun invoke() {
        // SessionTimeoutLambda and SessionTimeoutCheckLambda measure idle time from this
        // timestamp.
        app.analytics4.SessionClock.timestamp = app.util3.CoreUtils.nowMillis(Unit)
        app.analytics4.SessionClock.count += 1
        app.forms.showLoading()
    }
}
