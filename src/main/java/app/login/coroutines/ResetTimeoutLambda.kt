package app.login.coroutines

import app.analytics4.SessionClock
import ui2.hideLoading

fun ResetTimeoutLambda() {

    val now = System.currentTimeMillis()
    // Hide the loader once more than 15 seconds passed since the last response
    if (now - SessionClock.lastTime > 15000L)
    {
        // The count is reset only after the window lapses; an earlier call changes nothing.
        SessionClock.count = 0
        hideLoading()
    }
}
