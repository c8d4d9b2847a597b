/*
 * Suspends the calling coroutine for 15 seconds (15 * 1000 ms) without blocking its thread.
 */
package app.home

import kotlinx.coroutines.delay

class SessionDelayCoroutine(private val parameter: Int) {
    suspend fun run() {
        delay(15 * 1000.toLong())
    }
}
