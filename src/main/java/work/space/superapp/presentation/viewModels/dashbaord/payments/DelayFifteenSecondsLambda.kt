/*
 * Suspends its caller for fifteen seconds, counted from the call, when invoked.
 */
package work.space.superapp.presentation.viewModels.dashbaord.payments

import kotlinx.coroutines.delay

internal class DelayFifteenSecondsLambda : suspend () -> Unit {
    override suspend fun invoke() {
        delay(15_000L)
    }
}
