@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.schedulepayment

import app.payment3.ScheduleNewPaymentViewModel
import z0.y8_2
import z0.*

internal class NotifySecondaryCallbackSuspend(
    private val gate: y8_2,
    private val viewModel: ScheduleNewPaymentViewModel
) {
    suspend fun invoke() {
        gate.b()
        // Skipped while null; SchedulePaymentSheet is where onLoadingChanged gets assigned.
        viewModel.onLoadingChanged?.invoke(false)
    }
}
