/*
 * Suspends the calling coroutine for 15000 ms, the same span TimeoutCheck treats as stale.
 */
package app.offers2

import kotlinx.coroutines.delay

class DelayAction {
    suspend operator fun invoke() {
delay(15000L)

    }
}
