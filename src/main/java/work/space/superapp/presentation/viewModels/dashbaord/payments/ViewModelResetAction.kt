/*
 * Wraps the view model so that invoking it calls onLoaderTimeout.
 */
package work.space.superapp.presentation.viewModels.dashbaord.payments

class ViewModelResetAction(private val model: SchedulePaymentViewModel) {

    suspend operator fun invoke() {
        model.onLoaderTimeout()
    }
}
