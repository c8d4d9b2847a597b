/*
 * Suspends the caller for 15 seconds, the SessionTimeoutChecker window.
 */
package app.contactinfo

import kotlinx.coroutines.delay

class SessionTimeoutDelayLambda : suspend () -> Unit {
    override suspend fun invoke() {
        delay(15000L)
    }
}
