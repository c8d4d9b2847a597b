package app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Hides the payment error message again after it has been shown for a moment. */
class ErrorDialogTask(private val viewModel: PaymentViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1500)
        viewModel.isErrorVisible.value = false
    }
}
