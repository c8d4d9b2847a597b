package app.session4

import app.analytics4.SessionClock
import forms.PostsScreen
import app.util3.CoreUtils

/**
 * Bumps count and shows loading; InactivityChecker undoes both after 15 s idle.
 */
fun SessionResetter() {
    SessionClock.lastTime = CoreUtils.nowMillis()
    SessionClock.count++
    PostsScreen.showLoading()
}
