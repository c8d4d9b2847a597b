/*
 * Stamps activity as now, bumps the session count and shows loading. SwipeRequestLambda runs it
 * before its loader, and the idle checks measure from this stamp.
 */
package app.swipe

import app.analytics4.SessionClock
import app.forms.showLoading

class SessionResumeRecorder {

    suspend fun invoke() {

        /* =========================
           SESSION START
        ========================= */

        SessionClock.lastActive =
            System.currentTimeMillis()

        SessionClock.sessionCount++

        showLoading()

    }

}
