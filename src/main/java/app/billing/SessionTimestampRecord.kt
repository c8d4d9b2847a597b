/*
 * Stores nowMillis as SessionClock.lastTime, increments count and shows loading; CacheExpiry
 * classes reset count after 15000 ms.
 */
package app.billing

import app.forms.showLoading
import app.util3.CoreUtils
import app.analytics4.SessionClock

internal class SessionTimestampRecord {

    suspend operator fun invoke(any: Any?) {
        SessionClock.lastTime = CoreUtils.nowMillis(any)
        SessionClock.count++
        showLoading()
    }
}
