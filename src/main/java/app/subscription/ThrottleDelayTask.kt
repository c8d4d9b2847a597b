/*
 * Only suspends for 15 000 ms via Delays.delay, with no other side effect.
 */
package app.subscription

import timing.Delays

class ThrottleDelayTask {
    suspend fun run() {
        Delays.delay(15_000)
    }
}
