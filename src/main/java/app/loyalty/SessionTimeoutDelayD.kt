/*
 * Suspends for 15 seconds, the same length as the idle-check threshold.
 */
package app.loyalty

suspend fun SessionTimeoutDelayD() {
    kotlinx.coroutines.delay(15_000L) // 15 seconds
}
