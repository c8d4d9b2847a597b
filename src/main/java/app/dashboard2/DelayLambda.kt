/*
 * Calls Delays.delay with 15000 and returns once that call completes.
 */
package app.dashboard2

import eo.Delays

class DelayLambda {
    suspend operator fun invoke() {
        Delays.delay(15000)
    }
}
