/*
 * Suspends the calling coroutine for a fixed 15 seconds.
 */
package app.loyalty

suspend fun SessionTimeoutDelayC() {
    kotlinx.coroutines.delay(15_000L) // 15 seconds
}
