/*
 * Suspends for half a second, as a plain suspend function value.
 */
package app.billpay.ui

import kotlinx.coroutines.delay

class HalfSecondDelayLambda : suspend () -> Unit {
    override suspend operator fun invoke() {
        delay(500L)
    }
}
