/*
 * If more than 15 seconds have passed since SessionClock.lastTime, it sets SessionClock.count to
 * zero and hides loading; otherwise it changes nothing.
 */
package app.sync

import app.analytics4.SessionClock
import ui2.hideLoading

class ElapsedCheckLambda : suspend () -> Unit { override suspend fun invoke() {
      val elapsed: Long = System.currentTimeMillis() - SessionClock.lastTime;
      if (elapsed > 15000L) {
         SessionClock.count = 0;
         hideLoading();
      }
   }
}
