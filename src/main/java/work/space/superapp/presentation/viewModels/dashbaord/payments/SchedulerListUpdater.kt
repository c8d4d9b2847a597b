/*
 * Replaces the view model's schedule items with the response's schedulers, or with an empty list
 * when those are null.
 */
package work.space.superapp.presentation.viewModels.dashbaord.payments

import kotlinx.coroutines.flow.update

import models.ScheduleListResponse

class SchedulerListUpdater(
    private val model: SchedulePaymentViewModel,
    private val response: ScheduleListResponse,
) {

    suspend fun run() {

        model.scheduleItems.update { response.schedulers ?: emptyList() }
    }
}
