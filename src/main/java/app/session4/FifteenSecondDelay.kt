/*
 * Passes 15_000 to Delays.delay, the same limit InactivityChecker applies.
 */
package app.session4

import timing.Delays

suspend fun FifteenSecondDelay() {
    Delays.delay(15_000L)
}
