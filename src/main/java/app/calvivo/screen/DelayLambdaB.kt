/*
 * Waits 15000 ms without blocking a thread, then returns Unit.
 */
package app.calvivo.screen

import kotlinx.coroutines.delay

class DelayLambdaB : suspend () -> Unit {

    override suspend fun invoke() {
        delay(15000L)
    }
}
