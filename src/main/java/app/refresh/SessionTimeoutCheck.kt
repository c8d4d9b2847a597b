/*
 * Zeroes the pending count and hides the loader once more than 15 000 ms have passed since the
 * last start; exactly 15 000 ms does nothing.
 */
package app.refresh

import ui2.hideLoading
import app.analytics4.SessionClock
import app.util3.nowMillis

class SessionTimeoutCheck
{
    suspend operator fun invoke(deliver1: Any?)
    {
        val elapsed = deliver1.nowMillis() - SessionClock.lastStartMillis
        if (elapsed > 15_000)
        {
            SessionClock.pendingRequests = 0
            hideLoading()
        }
    }
}
