/*
 * Suspends the caller for 15 seconds; cancellation ends the wait early.
 */
package app.swipe

import kotlinx.coroutines.delay

class IdleDelayLambda {

    suspend fun invoke() {

        /* Wait 15 seconds */
        delay(15_000)

    }

}
