/*
 * Suspends the calling coroutine for 15 seconds without blocking its thread.
 */
package app.billing.actions

import kotlinx.coroutines.delay

suspend fun DelayFifteenSecondsTwo() {
    delay(15_000)
}
