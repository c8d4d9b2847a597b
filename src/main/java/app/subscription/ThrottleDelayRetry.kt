/*
 * Only suspends for 15 000 ms via Delays.delay; ResultDispatchCollector pairs it with
 * IdleCounterResetRetry.
 */
package app.subscription

import timing.Delays

class ThrottleDelayRetry {
    suspend fun run() {
        Delays.delay(15_000)
    }
}
