/*
 * Suspends the caller for 15 seconds, the same span the idle checks use.
 */
package app.loyalty

suspend fun SessionTimeoutDelay() {
    kotlinx.coroutines.delay(15_000L) // 15 seconds
}
