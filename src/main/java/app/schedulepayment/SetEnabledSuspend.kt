/*
 * Depending on enable, calls source.e() or source.b() and then stores true or false in target; if
 * that call throws, target is left unchanged.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.schedulepayment

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState
import z0.*

internal class SetEnabledSuspend(
    private val enable: Boolean,
    private val source: SheetState,
    private val target: MutableState<Boolean>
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
