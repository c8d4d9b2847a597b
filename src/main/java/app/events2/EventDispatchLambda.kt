/*
 * Keyboard action handler that selects the number built from eventName, but only when the view
 * model's phone number validation passes. The KeyboardActionScope argument is never read, and both
 * branches of kind run the same steps.
 */
package app.events2

import app.feed.InputViewModel
import androidx.compose.foundation.text.KeyboardActionScope
import app.provisioning.model.PtclNumberName

class EventDispatchLambda(
    private val eventName: String,
    private val serviceLazy: Lazy<InputViewModel>,
    private val kind: Int,
) : (KeyboardActionScope) -> Unit {

    override fun invoke(args: KeyboardActionScope) {
        when (kind) {
            0 -> {
                // The view model is resolved lazily, so the Lazy is first initialized here when an
                // action fires.
                if (serviceLazy.value.validatePhoneNumber()) {
                    serviceLazy.value.selectNumber(PtclNumberName(eventName))
                }
            }
            else -> {
                if (serviceLazy.value.validatePhoneNumber()) {
                    serviceLazy.value.selectNumber(PtclNumberName(eventName))
                }
            }
        }
    }
}
