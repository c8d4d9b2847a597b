/*
 * Timeout action for RecordResultHandler's timed wait. It compares the current time with
 * SessionClock.lastTime, the start of the most recent counted request, and only after more than 15
 * seconds clears the counter and hides loading.
 */
package app.composables

import app.analytics4.SessionClock
import app.util3.CoreUtils
import kotlin.coroutines.Continuation
import ui2.hideLoading

class TimeoutCheckLambda2(continuation: Continuation<Unit>?) : suspend () -> Unit {

    override suspend fun invoke() {
        // the lambda is always started with Unit
        val currentTime = CoreUtils.nowMillis(Unit)
        val lastActionCount = SessionClock.counter
        val timeSinceLastAction = currentTime - SessionClock.lastTime
        // The comparison is strict, so with lastTime 10,000 a check at 25,000 leaves the counter
        // alone and one at 25,001 resets it.
        if (timeSinceLastAction > 15_000L) {
            SessionClock.counter = 0
            hideLoading()
        }
    }
}
