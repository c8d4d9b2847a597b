package app.dashboard

import app.raldetia.SubmitCallback
import app.remote2.CodeDescription
import bravator.FrequentTransitionModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import payment.response.BillDetailResponse

class SwipeRequestFlow(
    private val host: FamilyService,
    private val eventName: String,
    private val callback: (CodeDescription) -> Unit,
    private val onRequestSubmitted: SubmitCallback,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The number's details come from host.subscriber, unlike the other flows; its subscriber type tells whether
        // it is prepaid.
        FamilyService.collect(host.subscriber.fetch(FrequentTransitionModel(eventName))) { answer ->
            callback(CodeDescription(answer.responseCode ?: "0", answer.responseDesc))
            // With code "993" the prepaid callback is skipped.
            if (answer.responseCode != "993") {
                onRequestSubmitted((answer.data as BillDetailResponse?)?.subscriberType.equals("prepaid", ignoreCase = true))
            }
        }
    }
}
