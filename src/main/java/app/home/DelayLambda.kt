package app.home

import app.concurrency.Delays

class DelayLambda : suspend () -> Unit {
    override suspend fun invoke() {
        // Suspends for 15 seconds, the same as the idle threshold used elsewhere.
        Delays.delay(15_000L)
    }
}
