package app.timing2

import kotlinx.coroutines.delay

class TimeoutDelayLambda : suspend () -> Unit {

    override suspend fun invoke() {
        // Waits 15000 ms, the same window the idle checks compare against.
        delay(15000)
    }
}
