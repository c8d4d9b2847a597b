/*
 * Suspends the calling coroutine for 15 seconds and does nothing else.
 */
package app.home

import kotlinx.coroutines.delay

class IdleDelayAlt {
    suspend operator fun invoke() {
        delay(15000L)
    }
}
