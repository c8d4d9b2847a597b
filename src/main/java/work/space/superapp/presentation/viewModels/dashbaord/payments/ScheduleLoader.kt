package work.space.superapp.presentation.viewModels.dashbaord.payments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import models.ScheduleListResponse

class ScheduleLoader(
    private val response: ScheduleListResponse?,
    private val model: SchedulePaymentViewModel,
) {

    suspend fun run() {

        if (response != null) {
            // The scheduler list is published on the main dispatcher
            withContext(Dispatchers.Main) {
                SchedulerListUpdater(model, response).run()
            }
        } else {
            // With no response, the list is cleared on the calling coroutine rather than the main
            // dispatcher.
            model.scheduleItems.update { emptyList() }

        }

        // This becomes true after the list update above has run.
        model.isScheduleLoaded().update { true }
    }
}
