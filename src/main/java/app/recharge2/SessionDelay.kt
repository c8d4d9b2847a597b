/*
 * Uses delay, so the calling coroutine pauses without blocking its thread.
 */
package app.recharge2

import kotlinx.coroutines.delay

/**
 * Suspends for 15 seconds.
 */
internal object SessionDelay {
    
    suspend fun run() {
        delay(15000L)
    }
}
