/*
 * Waits 15000 ms without blocking a thread; milli does not change that duration.
 */
package app.model

import kotlinx.coroutines.delay

class RetryDelayLambdaB {
    suspend fun execute(milli: Any?) {
        delay(15000L)
    }
}
