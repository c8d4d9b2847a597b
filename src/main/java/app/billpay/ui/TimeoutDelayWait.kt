/*
 * Suspends for 15 000 ms, the same span the session expiry checks use.
 */
package app.billpay.ui

import kotlinx.coroutines.delay

internal class TimeoutDelayWait : suspend () -> Unit {

    override suspend fun invoke() {
        delay(15_000L)
    }
}
