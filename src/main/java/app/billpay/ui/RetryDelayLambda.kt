/*
 * Suspends for fifteen seconds wherever a suspend function value is expected.
 */
package app.billpay.ui

import kotlinx.coroutines.delay

class RetryDelayLambda : suspend () -> Unit {
    override suspend operator fun invoke() {
        delay(15000L)
    }
}
