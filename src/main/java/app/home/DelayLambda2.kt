/*
 * Suspends the caller for 15 seconds without blocking a thread.
 */
package app.home

import kotlinx.coroutines.delay

class DelayLambda2
{
    suspend operator fun invoke()
    {
        delay(15L * 1000L)
    }
}
