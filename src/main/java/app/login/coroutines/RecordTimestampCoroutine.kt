/*
 * Stamps SessionClock with the current time taken from args, bumps its counter and shows loading.
 * TimeoutCheckCoroutine reads these fields.
 */
package app.login.coroutines

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.showLoading

class RecordTimestampCoroutine {

    suspend operator fun invoke(args: Any?) {
        SessionClock.lastTimestamp = CoreUtils.nowMillis(args)
        SessionClock.count++
        showLoading()
    }
}
