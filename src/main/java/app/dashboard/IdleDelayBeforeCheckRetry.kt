/*
 * Waits through Delays.delay(15000L), the idle limit IdleTimeoutCheck checks.
 */
package app.dashboard

import timing.Delays

class IdleDelayBeforeCheckRetry:suspend()->Unit {
    override suspend fun invoke() {
        Delays.delay(15000L)
    }
}
