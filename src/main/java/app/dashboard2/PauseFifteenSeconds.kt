/*
 * Suspends the caller for 15 seconds, the same span the expiry checks use.
 */
package app.dashboard2

import timing.Delays

class PauseFifteenSeconds {
    /** pause helper */
    suspend operator fun invoke() {
        Delays.delay(15_000L)
    }
}
