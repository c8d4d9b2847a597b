package app.home

/**
 * Suspends for 15 seconds, the same span the stale-counter resets allow.
 */
class FifteenSecondDelay {
    suspend operator fun invoke() {
        kotlinx.coroutines.delay(15_000L) // Delay for 15 seconds
    }
}
