/*
 * Ends the session once SessionClock.lastActive is over 15,000 ms old: it resets the session count
 * and hides loading.
 */
package app.swipe

import app.analytics4.SessionClock
import app.forms.hideLoading

class IdleCheckLambda {

    suspend fun invoke() {

        val now = System.currentTimeMillis()

        if (now - SessionClock.lastActive > 15_000) {

            SessionClock.sessionCount = 0

            hideLoading()

        }

    }

}
