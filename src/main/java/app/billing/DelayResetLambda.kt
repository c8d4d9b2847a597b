/*
 * Suspends for 15 seconds; ItemCollector runs it just before IdleCheckLambda's idle check.
 */
package app.billing

import kotlinx.coroutines.delay

class DelayResetLambda : suspend () -> Unit {
    override suspend fun invoke() { delay(15000L) }
}
