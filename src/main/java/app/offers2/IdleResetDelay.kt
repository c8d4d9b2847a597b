/*
 * Suspends the calling coroutine for 15 seconds (15000 ms), then returns.
 */
package app.offers2

import kotlinx.coroutines.delay

internal class IdleResetDelay {
    suspend fun run() {
        delay(15000L)
    }
}
