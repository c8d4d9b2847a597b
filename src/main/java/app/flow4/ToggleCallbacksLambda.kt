/*
 * Calls b() on the sheet state, then passes false to onEmptyList and true to onAmountChanged. Any
 * callback that is null is skipped.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.flow4

import app.payment3.ScheduleNewPaymentViewModel
import androidx.compose.material3.SheetState
import z0.*

class ToggleCallbacksLambda(
    private val source: SheetState,
    private val owner: ScheduleNewPaymentViewModel
) {


    suspend fun invoke() {
        source.b()
        owner.onEmptyList?.invoke(false)
        owner.onAmountChanged?.invoke(true)
    }
}
