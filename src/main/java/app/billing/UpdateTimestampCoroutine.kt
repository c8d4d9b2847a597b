package app.billing

import app.analytics4.SessionClock
import app.util3.CoreUtils
import ui2.showLoading

/**
 * Stamps the request start and counts one more request in flight. The argument is ignored.
 */
suspend fun updateTimestampCoroutine(any: Any?){
    SessionClock.timestamp = CoreUtils.nowMillis(Unit)
    SessionClock.count++
    showLoading()
}
