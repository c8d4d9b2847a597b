package app.events2

import app.feed.InputViewModel
import r0.EventArgs
import app.provisioning.model.PtclNumberName

class EventDispatchLambda(
    private val eventName: String,
    private val serviceLazy: Lazy<InputViewModel>,
    private val kind: Int,
) : (EventArgs) -> Unit {

    override fun invoke(args: EventArgs) {
        when (kind) {
            0 -> {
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
