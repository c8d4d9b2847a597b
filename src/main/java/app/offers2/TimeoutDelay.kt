/*
 * Suspends for 15000 ms, matching TimeoutCheck's idle limit.
 */
package app.offers2

import kotlinx.coroutines.delay

class TimeoutDelay {
    suspend operator fun invoke() {
delay(15000L)
    }
}
