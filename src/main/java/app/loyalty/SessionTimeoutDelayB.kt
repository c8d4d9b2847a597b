/*
 * Suspends the calling coroutine for 15 seconds without blocking its thread.
 */
package app.loyalty

suspend fun SessionTimeoutDelayB() {
    kotlinx.coroutines.delay(15_000L) // 15 seconds
}
