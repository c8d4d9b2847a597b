/*
 * Calls gate.b(), reports loading as false through the view model's optional callback, then
 * launches BillPaymentSubmitLambda with a new CardActionLambda on a fresh CoroutineScope over
 * lo.d_2.B; invoke returns without waiting for that block.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.schedulepayment

import cardaction.CardActionLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.payment3.BillPaymentSubmitLambda
import app.payment3.ScheduleNewPaymentViewModel
import androidx.compose.material3.SheetState
import z0.*

internal class LaunchResetSuspend(
    private val gate: SheetState,
    private val viewModel: ScheduleNewPaymentViewModel
) {
    suspend fun invoke() {
        gate.b()
        viewModel.onLoadingChanged?.invoke(false)
        val cardAction = CardActionLambda(viewModel, 2)

        // The Ref holders let the launched block read and change the flag and the string after
        // invoke has returned.
        val isFirst = Ref.BooleanRef().apply { element = true }
        val prevBody = Ref.ObjectRef<String>().apply { element = "" }

        CoroutineScope(lo.d_2.B).launch(
            block = BillPaymentSubmitLambda(viewModel, isFirst, prevBody, cardAction, null)
        )
    }
}
