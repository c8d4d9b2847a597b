/*
 * Suspends the caller for 15 seconds without blocking a thread.
 */
package app.home

import kotlinx.coroutines.delay

class RetryDelayLambda
{
    suspend operator fun invoke()
    {
        delay(15L * 1000L)
    }
}
