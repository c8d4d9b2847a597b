/*
 * Suspends the caller by passing 3000 to the shared Delays.delay helper.
 */
package app.analytics4

import coroutines.Delays

object Delay3sAction {

    suspend operator fun invoke(){

        Delays.delay(3000)
    }
}
