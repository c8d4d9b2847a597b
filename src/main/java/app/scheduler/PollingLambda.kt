package app.scheduler

import app.analytics4.AnalyticsTracker
import app.crypto.DeviceEnvironmentDetector
import app.navhost.NavHostState
import kotlinx.coroutines.delay
import kotlin.Lazy

/** Tracks a "cAll" event, waits 200 ms, then clears the host state. [lazyHolder] holds a [NavHostState]. */
class PollingLambda(val lazyHolder: Lazy<*>) {
	suspend fun run() {
		AnalyticsTracker.trackNrEvent("cAll", DeviceEnvironmentDetector.placeholder)
		delay(200L)
		// Throws ClassCastException if the lazy holds anything other than NavHostState.
		val flow = (lazyHolder.value as NavHostState).hostState
		// The compare-and-set loop retries until null is written, even under concurrent writers.
		do {
			val old = flow.value
		} while (!flow.compareAndSet(old, null))
	}
}
