/*
 * Suspends the caller for 15000 ms, the same span the reset lambdas treat as stale.
 */
package app.feed

import kotlinx.coroutines.delay

internal class WaitThenResetLambda {
    suspend operator fun invoke() {
        delay(15000L)
    }
}
