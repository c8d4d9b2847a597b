/*
 * If more than 15 seconds have passed since the last SessionTimestampLambda mark, resets the
 * activity count and hides the loader.
 */
package app.contactinfo

import app.analytics4.SessionClock
import ui2.hideLoading

class SessionTimeoutCheckLambda : suspend () -> Unit {

  override suspend fun invoke() {
    val currentTime = System.currentTimeMillis()
    if (currentTime - SessionClock.lastActivity > 15000L) {
      SessionClock.activityCount = 0
      hideLoading()
    }
  }
}
