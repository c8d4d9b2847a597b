/*
 * Records the current time, increments SessionClock.tickCount and shows loading; ExpiryCheckJob
 * later reads that timestamp.
 */
package app.home

import app.analytics4.SessionClock
import app.util3.CoreUtils
import app.forms.showLoading

suspend fun TimeRecordJob(value: Any?) = SessionClock.let { inst: SessionClock ->
    inst.lastTimestamp = CoreUtils.currentTimeMillis(value)
    inst.tickCount += 1
    showLoading()
}
