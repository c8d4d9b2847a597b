/*
 * Stores the current time from CoreUtils.nowMillis as SessionClock.lastSeen, changing nothing
 * else.
 */
package app.loyalty

import app.util3.CoreUtils
import app.analytics4.SessionClock

internal class SetLastSeenWorker {
    suspend operator fun invoke(args: Any?): Any? {
        SessionClock.lastSeen = CoreUtils.nowMillis(args)
        return Unit
    }
}
