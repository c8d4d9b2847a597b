/*
 * Suspends the caller for 15 seconds, matching the expiry checks' limit.
 */
package app.calvivo.screen

suspend fun delayWaitAlt() {
    kotlinx.coroutines.delay(15000)
}
