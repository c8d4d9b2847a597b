/*
 * Suspends for 15000 ms, the same window IdleTimeoutCheck checks against.
 */
package app.identity

import kotlinx.coroutines.delay

class TimeoutDelay() {
    suspend operator fun invoke(o: Any?) {
        delay(15000)
    }
}
