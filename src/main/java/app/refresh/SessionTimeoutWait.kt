/*
 * Suspends so that the check run after it sees the elapsed time.
 */
package app.refresh

import kotlinx.coroutines.delay

class SessionTimeoutWait
{
    suspend operator fun invoke()
    {
        delay(15_000) // 15 seconds
    }
}
