/*
 * Suspends the caller for 15 seconds through Delays.delay; the parameter is ignored.
 */
package app.billpayment

import app.coroutines.Delays

internal class DelayLambda {
    suspend fun invoke(param: Any?) {
        Delays.delay(15000L)
    }
}
