/*
 * Calls gate.b() and then reports loading as false through the view model's optional callback,
 * skipping the report when none is set.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.schedulepayment

import app.payment3.ScheduleNewPaymentViewModel
import androidx.compose.material3.SheetState
import z0.*

internal class NotifySecondaryCallbackSuspend(
    private val gate: SheetState,
    private val viewModel: ScheduleNewPaymentViewModel
) {
    suspend fun invoke() {
        gate.b()
        viewModel.onLoadingChanged?.invoke(false)
    }
}
