/*
 * Zeroes SessionClock.counter and hides the loader when lastTime is over 15000 ms old; exactly
 * 15000 ms does nothing.
 */
package app.complaints3

import app.analytics4.SessionClock
import app.forms.hideLoading

class ExpiredCounterCheckAlt : suspend () -> Unit { override suspend operator fun invoke() { val now = System.currentTimeMillis()
val pending = SessionClock.counter
if (now - SessionClock.lastTime > 15000L) {
    SessionClock.counter = 0
    hideLoading()
} } }
