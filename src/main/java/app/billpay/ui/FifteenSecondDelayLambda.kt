/*
 * Waits 15 seconds by suspending, leaving the thread free meanwhile.
 */
package app.billpay.ui

import kotlinx.coroutines.delay

class FifteenSecondDelayLambda : suspend () -> Unit {
    override suspend operator fun invoke() {
        delay(15000L)
    }
}
