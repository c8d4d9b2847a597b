package app.search

import kotlinx.coroutines.delay

class TimeoutDelayLambda() : suspend () -> Unit {
    override suspend fun invoke() {
        // Suspends 15 seconds, the same threshold the expiry checks compare against.
        delay(15000L)
    }
}
