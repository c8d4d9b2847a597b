/*
 * Suspends the calling coroutine for 15000 milliseconds, then returns.
 */
package app.offers2

import kotlinx.coroutines.delay

internal class DelayTask15s {
    suspend operator fun invoke() {
        delay(15000L)
    }
}
