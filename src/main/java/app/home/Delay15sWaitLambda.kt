/*
 * Waits 15000 milliseconds in the calling coroutine, then returns without a result.
 */
package app.home

import kotlinx.coroutines.delay

class Delay15sWaitLambda {
    suspend operator fun invoke() {
        delay(15000)
    }
}
