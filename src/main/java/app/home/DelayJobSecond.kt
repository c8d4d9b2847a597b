/*
 * Suspends the caller for 15000 milliseconds, then returns without touching any state.
 */
package app.home

import kotlinx.coroutines.delay

suspend fun DelayJobSecond() {
    delay(15000L)
}
