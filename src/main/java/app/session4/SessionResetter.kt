/*
 * Marks activity now, increments SessionClock.count and shows loading; InactivityChecker later
 * clears both.
 */
package app.session4

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.nowMillis

fun SessionResetter() {
    SessionClock.lastTime = nowMillis()
    SessionClock.count++
    showLoading()
}
