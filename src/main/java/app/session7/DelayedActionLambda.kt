/*
 * Suspends the calling coroutine for 15000 milliseconds, then returns with no other work.
 */
package app.session7

import kotlinx.coroutines.delay

class DelayedActionLambda {
    suspend fun invoke() {
        delay(15000L)
    }
}
