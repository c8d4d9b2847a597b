/*
 * A suspending no-argument function that only waits fifteen seconds.
 */
package app.billpay.ui

import kotlinx.coroutines.delay

class FifteenSecondDelay : suspend () -> Unit {
    override suspend operator fun invoke() {
        delay(15_000L)
    }
}
