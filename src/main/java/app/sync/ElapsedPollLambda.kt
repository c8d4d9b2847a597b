/*
 * If more than 15 seconds have passed since SessionClock.pollStartTime, it sets
 * pendingRequestCount to zero and hides loading; otherwise it leaves both unchanged.
 */
package app.sync

import app.analytics4.SessionClock
import ui2.hideLoading

class ElapsedPollLambda : suspend () -> Unit { override suspend fun invoke() {
      val elapsed: Long = System.currentTimeMillis() - SessionClock.pollStartTime;
      if (elapsed > 15000L) {
         SessionClock.pendingRequestCount = 0;
         hideLoading();
      }
   }
}
