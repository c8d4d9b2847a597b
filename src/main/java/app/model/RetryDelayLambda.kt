/*
 * Suspends the calling coroutine 15000 ms and ignores its argument.
 */
package app.model

import kotlinx.coroutines.delay

class RetryDelayLambda {
    suspend fun execute(now: Any?) {
        delay(15000L)
    }
}
