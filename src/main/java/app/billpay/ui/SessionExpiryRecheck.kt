/*
 * Once over 15 000 ms have passed since SessionClock.lastTime, resets the shared count and hides
 * the loader.
 */
package app.billpay.ui

import app.util3.CoreUtils
import app.forms.hideLoading
import app.analytics4.SessionClock

internal class SessionExpiryRecheck : suspend () -> Unit {

    override suspend fun invoke() {
        val now = CoreUtils.timestampOf(Unit)
        if (now - SessionClock.lastTime > 15_000L) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
