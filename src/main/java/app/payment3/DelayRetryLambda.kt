/*
 * Suspends the caller for fifteen seconds, the same wait as DelayLambda.
 */
package app.payment3

import kotlinx.coroutines.delay

class DelayRetryLambda {
    suspend operator fun invoke() {
        delay(15_000L)
    }
}
