package app.home

/**
 * Waits out the 15-second idle interval.
 */
internal class IdleDelayWaiterTwo {
    suspend operator fun invoke() {
        // Same 15,000 ms as the idle checkers' threshold; the wait is cancellable.
        kotlinx.coroutines.delay(15_000L)
    }
}
