/*
 * Performs the same request-start bookkeeping as the loaders' onStart blocks: stamp time, count
 * one more request, show the loader.
 */
package app.session7

import app.util3.nowMillis
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui2.showLoading

class ReceiveTimestampAltLambda {
    suspend operator fun FlowCollector<Any>.invoke() {

        SessionClock.timestamp = nowMillis()
        SessionClock.count++
        showLoading()
    }
}
