/*
 * Suspends for 15000 ms, matching the idle threshold in the expiry checks.
 */
package app.dashboard2

import timing.Delays

class WaitFifteenSeconds {
    /** sleep helper */
    suspend operator fun invoke() {
        Delays.delay(15_000L)
    }
}
