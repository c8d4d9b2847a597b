/*
 * Once now exceeds the last recorded timestamp by more than 15,000 ms, resets the shared counter
 * and hides loading.
 */
package app.recharge2

import app.analytics4.SessionClock
import app.forms.hideLoading

internal fun SessionTimeoutChecker(now: Long) {
    if (now - SessionClock.lastTimestamp > 15_000) {
        SessionClock.sessionCounter = 0
        hideLoading()
    }
}
