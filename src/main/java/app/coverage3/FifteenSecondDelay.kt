/*
 * When invoked as a suspend function value, suspends the caller for fifteen seconds.
 */
package app.coverage3

import kotlinx.coroutines.delay

internal class FifteenSecondDelay : suspend () -> Unit {

    override suspend fun invoke(): Unit = delay(15000L)
}
