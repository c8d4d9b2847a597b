package app.recharge2

import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui2.hideLoading
import ui2.showLoading

/** onStart hook of the recharge requests: stamps the time, counts one more request under way and shows the loader. */
internal class CounterUpdater(private val kind: Int = 2) : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any>) {
        SessionClock.lastTime = System.currentTimeMillis()
        SessionClock.count++
        showLoading()
    }

    companion object {
        /** One request ended: the loader hides once none is left (the count never goes below zero). */
        fun release() {
            SessionClock.count--
            if (SessionClock.count <= 0) {
                SessionClock.count = 0
                hideLoading()
            }
        }
    }
}
