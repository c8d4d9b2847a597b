/*
 * Passes 15000 milliseconds to Delays.delay from a suspend invoke operator.
 */
package app.dashboard

import timing.Delays

internal object DelayFifteenSecondsA {
    suspend operator fun invoke() {
        Delays.delay(15000L)
    }
}
