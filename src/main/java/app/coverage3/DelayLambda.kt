/*
 * Suspends fifteen seconds; CoverageEventHandler runs it before ResetCounterLambda.
 */
package app.coverage3

import kotlinx.coroutines.delay

internal class DelayLambda : suspend () -> Unit {

    override suspend fun invoke() {
        delay(15000L)
    }
}
