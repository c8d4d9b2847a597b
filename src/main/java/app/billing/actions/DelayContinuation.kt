/*
 * Suspends for fifteen seconds and then returns, doing nothing else.
 */
package app.billing.actions

import kotlinx.coroutines.delay

class DelayContinuation : suspend () -> Unit {

    override suspend fun invoke() {
        delay(15000L)
    }
}
