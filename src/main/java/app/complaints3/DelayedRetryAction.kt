/*
 * Suspends the caller for 15 seconds and does nothing else.
 */
package app.complaints3

import kotlinx.coroutines.delay

suspend fun delayedRetryAction() {
    delay(15000L)
}
