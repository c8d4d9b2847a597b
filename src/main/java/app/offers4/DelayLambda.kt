package app.offers4

import kotlinx.coroutines.delay

class DelayLambda : suspend () -> Unit {
    // Waits out the loader timeout window
    override suspend fun invoke() {
        // Matches the 15000 ms threshold in TimeoutCheckLambda, so that check runs after the
        // window.
        delay(15000L)
    }
}
