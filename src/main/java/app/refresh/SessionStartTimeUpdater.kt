/*
 * Marks a request start by recording the time from nowMillis, adding one pending request and
 * showing the loader.
 */
package app.refresh

import ui2.showLoading
import app.analytics4.SessionClock
import app.util3.nowMillis

class SessionStartTimeUpdater
{
    suspend operator fun invoke(deliver1: Any?)
    {
        SessionClock.lastStartMillis = deliver1.nowMillis()
        SessionClock.pendingRequests += 1
        showLoading()
    }
}
