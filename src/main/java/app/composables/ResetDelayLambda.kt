/*
 * Suspends for fifteen seconds when invoked and has no other effect.
 */
package app.composables

import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class ResetDelayLambda(continuation: Continuation<Unit>?) : suspend () -> Unit {

    override suspend fun invoke() {
        delay(15000L)
    }
}
