/*
 * Suspending action that selects the number built from eventName on the lazily resolved view
 * model, with no validation step first.
 */
package app.events2

import app.feed.InputViewModel
import app.provisioning.model.PtclNumberName
import kotlinx.coroutines.CoroutineScope

class SendEventCoroutine(
    private val eventName: String,
    private val serviceLazy: Lazy<InputViewModel>,
) {

    suspend operator fun CoroutineScope.invoke() {
        eventsTag
        serviceLazy.value.selectNumber(PtclNumberName(eventName))
    }
}
