package app.home

import app.analytics4.SessionClock
import app.forms.showLoading
import kotlinx.coroutines.flow.FlowCollector

/**
 * onStart of the menu refresh (SwipeResultTask): with [flag] set it takes one loader hold, stamping
 * the time the 15-second idle check measures from, and shows the loader. ResultHandler2 releases
 * the hold under the same flag.
 */
class SwipeLoadingStart(private val flag: Boolean) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        if (flag) {
            SessionClock.lastTime = System.currentTimeMillis()
            SessionClock.count++
            showLoading()
        }
    }
}
