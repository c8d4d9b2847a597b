package app.helpers

import app.payment3.ScheduleNewPaymentViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** FormValidationLambda's error setter (declared in no file): [flow] takes the label [key] if it still holds [expected]. */
object ConcatHelper {
    fun setLocalizedError(
        viewModel: ScheduleNewPaymentViewModel, key: String, flow: MutableStateFlow<String>, expected: String,
    ): Boolean = flow.compareAndSet(expected, viewModel.stringProvider().getLabel(key))
}
