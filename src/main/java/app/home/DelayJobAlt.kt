/*
 * Suspends the calling coroutine for 15000 milliseconds and then returns, doing nothing else.
 */
package app.home

import kotlinx.coroutines.delay

suspend fun DelayJobAlt() {
    delay(15000L)
}
