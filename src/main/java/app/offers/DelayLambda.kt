/*
 * Suspends the calling coroutine for 15 seconds.
 */
package app.offers

import kotlinx.coroutines.delay

suspend fun delayLambda() {
    delay(15_000L)
}
