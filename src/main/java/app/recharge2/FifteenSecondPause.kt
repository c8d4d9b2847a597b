/*
 * Runs a single suspending Delays.delay call with the value 15000L.
 */
package app.recharge2

import eo.Delays

internal class FifteenSecondPause {
    suspend fun run() = Delays.delay(15000L)
}
