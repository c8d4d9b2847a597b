/*
 * Calls reset on the given DataSource first. It then passes
 * AddSchedulePaymentSecondScreen.instance.execute two CardCallbacks that wrap that same DataSource
 * with kinds 16 and 17.
 */
package app.payment3

import app.screens3.AddSchedulePaymentSecondScreen
import app.ui.card3.CardCallback

class ViewModelCleanupLambda(
    private val viewModel: DataSource,
) {
    suspend operator fun invoke() {
        viewModel.reset()
        AddSchedulePaymentSecondScreen.instance.execute(
            CardCallback(this.viewModel, 16),
            CardCallback(this.viewModel, 17),
        )
    }
}
