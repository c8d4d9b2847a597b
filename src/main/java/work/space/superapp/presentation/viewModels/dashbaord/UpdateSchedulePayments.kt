/*
 * Replaces the view model's scheduled payment list with the response's schedulers, or with an
 * empty list when those are null.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import kotlinx.coroutines.flow.update

import o.SchedulePaymentsResponse

private suspend fun DashboardPaymentViewModel.updateSchedulePayments(list: SchedulePaymentsResponse) {
    scheduledPaymentListFlow.update { _ -> list.schedulers ?: emptyList() }
}
