/*
 * Delays for 15000 ms, the span that CheckSessionTimeoutA and B compare against; it returns early
 * only through cancellation.
 */
package app.billpayment

import kotlinx.coroutines.delay

class WaitTimeoutPeriod {
    suspend operator fun invoke() {
        delay(15000L)
    }
}
