package app.home

import app.util3.nowMillis
import app.analytics4.SessionClock
import ui2.hideLoading

class IdleTimeoutCheckB
{
    suspend operator fun invoke()
    {
        val now = nowMillis()

        // Milliseconds since SessionClock.lastActivity; 15000 or less leaves the counter and
        // loader untouched.
        val diff = now - SessionClock.lastActivity

        // No activity for more than 15 seconds: reset the pending counter
        if (diff>15*1000)
        {
            SessionClock.counter = 0
            hideLoading()
        }
    }
}
