/*
 * Stores the current time from CoreUtils.nowMillis as SessionClock.lastSeen, increments
 * SessionClock.count, then calls showLoading.
 */
package app.loyalty

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.showLoading

internal class RecordTickWorker {
    suspend operator fun invoke(args: Any?): Any? {
        SessionClock.lastSeen = CoreUtils.nowMillis(args)
        SessionClock.count++
        showLoading()
        return Unit
    }
}
