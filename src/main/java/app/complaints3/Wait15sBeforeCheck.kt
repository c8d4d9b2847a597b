/*
 * Suspends the caller for 15 seconds and does nothing else.
 */
package app.complaints3

import kotlinx.coroutines.delay

class Wait15sBeforeCheck : suspend () -> Unit { override suspend operator fun invoke() { delay(15000L) } }
