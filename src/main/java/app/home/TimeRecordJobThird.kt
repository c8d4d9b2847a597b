/*
 * Stores the current time in SessionClock, increments tickCount and shows loading; ExpiryCheckJob
 * compares against that timestamp.
 */
package app.home

import app.analytics4.SessionClock
import app.util3.CoreUtils
import app.forms.showLoading

suspend fun TimeRecordJobThird(value: Any?) = SessionClock.let { inst: SessionClock ->
    inst.lastTimestamp = CoreUtils.currentTimeMillis(value)
    inst.tickCount += 1
    showLoading()
}
