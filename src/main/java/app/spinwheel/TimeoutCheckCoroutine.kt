/*
 * Suspend function object that, once more than 15 seconds have passed since
 * SessionClock.lastTimestamp, resets the counter to zero and hides loading.
 */
package app.spinwheel

import app.analytics4.SessionClock
import app.forms.hideLoading

internal class TimeoutCheckCoroutine : suspend () -> Unit {
        override suspend operator fun invoke() {
            val now = System.currentTimeMillis()
            if (now - SessionClock.lastTimestamp > 15000L) {
                SessionClock.count = 0
                hideLoading()
            }
        }
    }
