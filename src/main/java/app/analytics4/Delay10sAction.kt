/*
 * Suspends the caller by passing 10000 to the shared Delays.delay helper.
 */
package app.analytics4

import coroutines.Delays

object Delay10sAction {

    suspend operator fun invoke() {
        Delays.delay(10000)
    }
}
