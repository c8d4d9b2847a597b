/*
 * Only suspends the caller for 15000 ms, then returns.
 */
package app.complaints3

import kotlinx.coroutines.delay

class Wait15sBeforeReset : suspend () -> Unit { override suspend operator fun invoke() { delay(15000L) } }
