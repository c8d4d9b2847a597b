/*
 * Suspends the caller for 15 seconds, the same span TimeoutCheckLambda uses.
 */
package app.payment3

import kotlinx.coroutines.delay

class DelayLambda2(
) {
    public suspend operator fun invoke(it: Any?): Unit {
        delay(15000L)
    }
}
