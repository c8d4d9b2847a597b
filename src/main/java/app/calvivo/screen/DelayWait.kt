/*
 * Suspends the calling coroutine for 15,000 ms, the expiry checks' limit.
 */
package app.calvivo.screen

suspend fun delayWait() {
    kotlinx.coroutines.delay(15_000)
}
