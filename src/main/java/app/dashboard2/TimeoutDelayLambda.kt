/*
 * Suspends for 15,000 ms through Delays.delay, the same span the elapsed check uses.
 */
package app.dashboard2

import app.coroutines.Delays

private suspend fun TimeoutDelayLambda() {
    Delays.delay(15_000)
}
