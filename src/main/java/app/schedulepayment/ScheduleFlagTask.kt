@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.schedulepayment

import c1.e1_2
import z0.y8_2
import z0.*

/**
 * The banner's open/close block (BooleanLaunchDispatcher index 27, ScheduleSheetDispatcher), declared in no file and
 * written from that caller as its siblings SetStateSuspend (25) and SetEnabledSuspend (26): the sheet shown or hidden,
 * then the flag set to match.
 */
internal class ScheduleFlagTask(
    private val enable: Boolean,
    private val source: y8_2,
    private val target: e1_2<Boolean>
) {
    suspend fun invoke() {
        val newValue = if (enable) {
            source.e()
            true
        } else {
            source.b()
            false
        }
        target.value = newValue
    }
}
