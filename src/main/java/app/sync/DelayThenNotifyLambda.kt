/*
 * Suspends the caller for 15 seconds (15000 ms) and does nothing else.
 */
package app.sync

import kotlinx.coroutines.delay

class DelayThenNotifyLambda : suspend () -> Unit { override suspend fun invoke() {
      delay(15000L);
   }
}
