package app.offers

import kotlin.jvm.internal.Ref
import app.subscription.ErrorData

// Publishes the response message and status code to the view model's error state.
suspend fun statusUpdateFlow(
    viewModel: OffersViewModel,
    title: Ref.ObjectRef<String>,
    statusCode: Ref.ObjectRef<String>
) {
    // Title and status code are read when this runs, not when the coroutine was launched.
    val data = ErrorData(title.element, statusCode.element, true)
    viewModel.errorState.value = data
}
