package app.billpay.ui

import kotlinx.coroutines.delay

class DelayedTask {

    /**
     * Suspends the calling coroutine until delay(15 000) returns, then finishes.
     */
    suspend fun run() {
        delay(15_000L)
    }

}
