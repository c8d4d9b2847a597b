/*
 * Suspends by calling Delays.delay with 15000, and does nothing else.
 */
package app.sync

import timing.Delays

class FifteenSecondWaitLambda {
    suspend operator fun invoke() {
        Delays.delay(15000)
    }
}
