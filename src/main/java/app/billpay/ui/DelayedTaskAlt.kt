/*
 * A suspend lambda that suspends its caller for 15,000 ms.
 */
package app.billpay.ui

import kotlinx.coroutines.delay

class DelayedTaskAlt : suspend () -> Unit {

    override suspend fun invoke() {
        delay(15_000L)
    }

}
