/*
 * Zeroes SessionClock.counter and hides loading when more than 15,000 ms have passed since
 * SessionClock.lastTime. For example, lastTime 1,000 and now 16,001 resets, but now 16,000 does
 * not.
 */
package app.composables

import app.analytics4.SessionClock
import app.util3.CoreUtils
import kotlin.coroutines.Continuation
import ui2.hideLoading

class ResetTimeoutLambda(continuation: Continuation<Unit>?) :
    suspend () -> Unit {

    override suspend fun invoke() {

        // the lambda is always started with Unit
        val timeSinceLast = CoreUtils.nowMillis(Unit) - SessionClock.lastTime

        if (timeSinceLast > 15_000L) {
            SessionClock.counter = 0
            hideLoading()
        }
    }
}
