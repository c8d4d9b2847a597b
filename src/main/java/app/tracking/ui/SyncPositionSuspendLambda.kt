/*
 * Only when tracker.k.a() returns false, it takes the Int from tracker.j() and passes it to k on
 * listener.
 */
package app.tracking.ui

import androidx.compose.runtime.MutableIntState
import c1.k
import text2.d_2

class SyncPositionSuspendLambda(private val tracker: d_2, private val listener: MutableIntState) {
    suspend operator fun invoke() {
        val progress: Boolean = tracker.k.a()
        if (!progress) {
            val position: Int = tracker.j()
            listener.k(position)
        }
    }
}
