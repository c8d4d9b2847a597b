/*
 * Marks a request as started by storing the current timestamp in SessionClock, raising its pending
 * count by one and showing loading.
 */
package app.payment3

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils

class RecordTimestampLambda(
) {
    public suspend operator fun invoke(it: Any?): Unit {
        SessionClock.lastStartMillis = CoreUtils.timestamp(Unit)
        val len = SessionClock.pendingCount
        SessionClock.pendingCount = len + 1
        showLoading()
    }
}
