/*
 * Suspends the calling coroutine for 15000 milliseconds; cancellation ends the wait early.
 */
package app.home

import kotlinx.coroutines.delay

class Delay15sRetryLambda {
    suspend operator fun invoke() {
        delay(15000)
    }
}
