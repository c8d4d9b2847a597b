/*
 * Suspends the caller for 15000 ms, matching the staleness threshold used by the reset lambdas.
 */
package app.feed

import kotlinx.coroutines.delay

class WaitThenRestartLambda {
    suspend operator fun invoke() {
        delay(15000L)
    }
}
