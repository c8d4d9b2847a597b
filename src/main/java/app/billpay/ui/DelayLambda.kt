package app.billpay.ui

import kotlinx.coroutines.delay

/**
 * Suspends for 15 seconds.
 */
class PaymentPollDelayLambda : suspend () -> Unit {
    override suspend fun invoke() {
        // Cancellable: delay throws CancellationException if the coroutine is cancelled.
        delay(15000L)
    }
}
