/*
 * Suspends fifteen seconds, the same span the idle checks use as their threshold.
 */
package app.recharge2

import kotlinx.coroutines.delay

suspend fun waitBeforeIdleCheck() {
    delay(15000L)
}
