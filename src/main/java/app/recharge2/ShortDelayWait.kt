/*
 * Suspends fifteen seconds, the same span used by the other wait helpers.
 */
package app.recharge2

import kotlinx.coroutines.delay

suspend fun shortDelayWait() {
    delay(15000L)
}
