/*
 * Only suspends for 15 000 ms via Delays.delay; ResultDispatchCollector pairs it with
 * IdleCounterResetCheck.
 */
package app.subscription

import timing.Delays

class ThrottleDelayCheck {
    suspend fun run() {
        Delays.delay(15_000)
    }
}
