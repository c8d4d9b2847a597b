/*
 * Wraps the view model's date-range reset in one suspend call.
 */
package work.space.superapp.presentation.viewModels.dashbaord.payments

class DateRangeResetTask(
    private val model: SchedulePaymentViewModel,
) {

    suspend fun run() {
        model.resetDateRange()
    }
}
