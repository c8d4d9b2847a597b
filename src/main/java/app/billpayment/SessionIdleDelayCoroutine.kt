/*
 * Suspends the caller for 15 seconds without blocking its thread.
 */
package app.billpayment

import kotlinx.coroutines.delay

class SessionIdleDelayCoroutine {
    suspend fun run() {
        delay(15000L)
    }
}
