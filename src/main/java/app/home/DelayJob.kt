/*
 * Suspends the calling coroutine for 15000 milliseconds, then returns with no other effect.
 */
package app.home

import kotlinx.coroutines.delay

suspend fun DelayJob() {
    delay(15000L)
}
