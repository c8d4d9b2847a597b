package app.billpay.ui

import app.timing.Delays

class DelayedTask {

    /**
     * Suspends the calling coroutine until Delays.delay(15 000) returns, then finishes.
     */
    suspend fun run() {
        Delays.delay(15_000L)
    }

}
