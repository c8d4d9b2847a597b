/*
 * Holds the coroutine for fifteen seconds, and cancellation stops the delay before it ends.
 */
package app.billpayment

import kotlinx.coroutines.delay

internal class FifteenSecondWait {
    suspend fun run() { delay(15000) }
}
