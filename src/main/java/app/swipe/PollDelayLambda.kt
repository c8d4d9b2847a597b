/*
 * Suspends the caller for 15 seconds; cancellation ends the wait early.
 */
package app.swipe

import kotlinx.coroutines.delay

class PollDelayLambda {

    suspend fun invoke() {

        delay(15_000)

    }

}
