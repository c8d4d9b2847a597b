/*
 * Runs a single suspending Delays.delay call with the value 50L.
 */
package app.bottomnav

import eo.Delays

internal class NavDelay50Task {
    suspend fun run() = Delays.delay(50L)
}
