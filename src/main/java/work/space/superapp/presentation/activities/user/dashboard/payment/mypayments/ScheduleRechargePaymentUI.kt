/*
 * Shows the user's scheduled recharge payments as a vertical list, falling back to an empty-state
 * view when there are none. The list comes from the view model's state and is read on each
 * recomposition, so the screen switches between the list and the empty view as that state changes.
 */
package work.space.superapp.presentation.activities.user.dashboard.payment.mypayments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import work.space.superapp.presentation.viewModels.dashbaord.DashboardPaymentViewModel
import work.space.superapp.theme.Spacer
import work.space.superapp.theme.startPadding

@Composable
fun ScheduleRechargePaymentUI(model: DashboardPaymentViewModel) {
    // collectAsState subscribes this composable to the flow, so any new list emitted by the view
    // model triggers recomposition with the latest value.
    val circlePaymentList = model.scheduledPaymentList.collectAsState().value
    if (circlePaymentList.isNotEmpty()) {
        Column(
            modifier = Modifier.padding(horizontal = startPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each item gets its own 10-unit spacer above it, so the first item is also offset
            // from the column's top.
            for (mData in circlePaymentList) {
                Spacer(height = 10)
                ScheduleRechargePaymentItem(mData)
            }
        }
        // This trailing gap is added only when the list is shown, not after the empty view.
        Spacer(height = 30)
    } else
        ScheduledPaymentsEmptyListView()
}
