/*
 * Resets the session count to zero and hides loading when SessionClock.lastActive is more than
 * 15,000 ms ago; a gap of exactly 15,000 ms does not trigger it.
 */
package app.swipe

import app.analytics4.SessionClock
import app.forms.hideLoading

class IdleTimeoutLambda {

    suspend fun invoke() {

        /* =========================
           15 SECOND CHECK
        ========================= */

        val now =
            System.currentTimeMillis()

        /* No activity for 15 sec */
        if (now - SessionClock.lastActive > 15_000) {

            SessionClock.sessionCount = 0

            hideLoading()

        }

    }

}
