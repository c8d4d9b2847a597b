/*
 * Suspends its caller for 15 seconds and does nothing else.
 */
package app.contactinfo

import kotlinx.coroutines.delay

class DelayTimeoutLambda : suspend () -> Unit {
  override suspend fun invoke() {
    delay(15000L)
  }
}
