/*
 * Suspends the calling coroutine for 15 seconds without blocking its thread.
 */
package app.billing.actions

import kotlinx.coroutines.delay

suspend fun DelayFifteenSeconds() {
    delay(15_000)
}
