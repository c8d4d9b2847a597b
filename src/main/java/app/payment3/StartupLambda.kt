/*
 * Resets the view model through resetAllFields, then navigates from the second
 * add-schedule-payment screen with two callbacks wrapping that view model.
 */
package app.payment3

import app.ui.card3.CallbackWrapper
import app.screens3.AddSchedulePaymentSecondScreen

class StartupLambda(private val viewModel: ScheduleNewPaymentViewModel) {
    suspend operator fun invoke() {
        viewModel.resetAllFields()
        AddSchedulePaymentSecondScreen.navigator.navigate(
            CallbackWrapper(viewModel, 16),
            CallbackWrapper(viewModel, 17)
        )
    }
}
