/*
 * Suspends for fifteen seconds before the caller continues, using a plain coroutine delay.
 */
package app.loyalty

import kotlinx.coroutines.delay

class IdleWait : suspend () -> Unit {
    override suspend fun invoke() {
        delay(15000L)
    }
}
