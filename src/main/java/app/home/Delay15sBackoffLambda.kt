/*
 * Suspends the calling coroutine for 15000 milliseconds, then returns normally.
 */
package app.home

import kotlinx.coroutines.delay

class Delay15sBackoffLambda {
    suspend operator fun invoke() {
        delay(15000)
    }
}
