/*
 * Pauses the caller for 15000 ms; the wait stops if the coroutine is cancelled.
 */
package app.billpayment

import kotlinx.coroutines.delay

internal class FifteenSecondPause {
    suspend fun run() { delay(15000) }
}
