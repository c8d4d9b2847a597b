/*
 * Suspends the caller for 150 milliseconds without blocking its thread.
 */
package app.bottomnav

import kotlinx.coroutines.delay

class ResetDelayCoroutine() {
    suspend fun run() {
        delay(150L)
    }
}
