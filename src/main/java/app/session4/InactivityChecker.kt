package app.session4

import app.analytics4.SessionClock
import forms.PostsScreen
import app.util3.CoreUtils

fun InactivityChecker() {
    val now = CoreUtils.nowMillis()
    val count = SessionClock.count
    val lifeCycle = 15_000L
    // Exactly 15 000 ms idle does not expire; only a longer gap resets.
    if (now - SessionClock.lastTime > lifeCycle) {
        SessionClock.count = 0
        PostsScreen.hideLoading()
    }
}
