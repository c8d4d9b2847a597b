/*
 * A callback for the frequency chips that stores the chosen frequency in the view model and puts
 * its new repeat description into the shared note state.
 */
package app.schedule

import androidx.compose.runtime.MutableState
import app.payment3.ScheduleNewPaymentViewModel

class TextFieldUpdater(
    private val viewModel: ScheduleNewPaymentViewModel,
    private val state: MutableState<String>,
    private val mode: Int
) : Function2<String, Int, Unit> {

    // Every mode performs the same update.
    override fun invoke(value: String, it: Int) {
        // This must run before the description is read, so that the text reflects the new choice.
        viewModel.setRepeatFrequency(value, true)
        val updated = viewModel.getRepeatDescription()
        state.value = updated
    }
}
