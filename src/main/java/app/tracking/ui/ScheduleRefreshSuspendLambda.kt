/*
 * On each call, passes store and the value h returns for source to f0_2.g.
 */
package app.tracking.ui

import androidx.compose.runtime.MutableIntState
import c1.h
import text2.f0_2

class ScheduleRefreshSuspendLambda(private val store: f0_2, private val source: MutableIntState) {
    suspend operator fun invoke() {
        val passed = source.h()
        f0_2.g(store, passed)
    }
}
