/*
 * Suspends the caller for fifteen seconds and does nothing else.
 */
package app.billpay.ui

import kotlinx.coroutines.delay

private class PollDelayLambda {
    suspend operator fun invoke() {
        delay(15_000L)
    }
}
