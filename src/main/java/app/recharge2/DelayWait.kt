/*
 * Suspends the calling coroutine for fifteen seconds; cancelling the coroutine ends the wait
 * early.
 */
package app.recharge2

import kotlinx.coroutines.delay

suspend fun delayWait() {
    delay(15000L)
}
