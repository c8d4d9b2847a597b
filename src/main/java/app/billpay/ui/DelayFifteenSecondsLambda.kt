/*
 * Suspends the caller for 15000 ms without blocking its thread.
 */
package app.billpay.ui

import kotlinx.coroutines.delay

class DelayFifteenSecondsLambda : suspend () -> Unit {
    override suspend operator fun invoke() {
        delay(15000L)
    }
}
