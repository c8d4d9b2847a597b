package app.sync

import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui2.showLoading

/** Start of a shop order call: counts one pending request in and shows the loader. */
class OrderRequestStart : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any>) {
        SessionClock.lastTime = System.currentTimeMillis()
        SessionClock.count++
        showLoading()
    }
}
