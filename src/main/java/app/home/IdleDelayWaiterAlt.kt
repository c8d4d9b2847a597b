package app.home

/**
 * Waits out the 15-second idle interval.
 */
internal class IdleDelayWaiterAlt {
    suspend operator fun invoke() {
        // Matches the checkers' 15,000 ms threshold; cancelling stops the wait early.
        kotlinx.coroutines.delay(15_000L)
    }
}
