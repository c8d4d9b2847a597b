/*
 * Logs an analytics event, waits 100 ms, sets the nav host state to null, then emits on the shared
 * events flow, so the emit always comes after the clear.
 */
package app.helpsupport.ui

import app.analytics4.AnalyticsTracker
import app.crypto.DeviceEnvironmentDetector
import app.signals.Schedulers
import app.navhost.NavHostState
import kotlin.Lazy
import kotlinx.coroutines.delay

class ScreenInitJob(private val viewModelLazy: Lazy<NavHostState>) {
    suspend fun run() {
        AnalyticsTracker.trackNrEvent("cAll", DeviceEnvironmentDetector.placeholder)
        delay(100)
        val hostFlow = viewModelLazy.value.hostState
        // Retries compareAndSet until it wins, so the state ends null even if another writer
        // changes it between the read and the set.
        while (true) {
            val current = hostFlow.value
            if (hostFlow.compareAndSet(current, null)) break
        }
        Schedulers.events.emit("dot")
    }
}
