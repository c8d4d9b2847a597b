/*
 * Marks a request start by storing the current time, incrementing SessionClock.count and showing
 * loading; ResponseCollector later decrements the count.
 */
package app.home

import app.util3.CoreUtils
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui2.showLoading

class RequestTickRecorder {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        SessionClock.lastTimestamp = CoreUtils.nowMillis(Unit)
        SessionClock.count++
        showLoading()
    }
}
