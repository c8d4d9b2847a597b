/*
 * Suspends the calling coroutine for 15 seconds, and cancelling it ends the wait early.
 */
package app.billpayment

import kotlinx.coroutines.delay

internal class DelayFifteenSeconds {
    suspend fun run() { delay(15000) }
}
