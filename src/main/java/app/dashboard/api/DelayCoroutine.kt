/*
 * Suspends the calling coroutine for 15000 milliseconds, then returns.
 */
package app.dashboard.api

import kotlinx.coroutines.delay

class DelayCoroutine {
    suspend fun run() {
        delay(15000L)
    }
}
