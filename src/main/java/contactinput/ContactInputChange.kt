package contactinput

import app.contactinfo.ContactDetailsViewModel

/**
 * The contact number form's field callbacks (updateContactForm), written from its calls: kind 6 takes the typed
 * number (kept in emailFlow, which validateMobileAndSubmit checks and UpdateContactLambda2 sends, and as phoneNumber,
 * which it requires) and clears the field's error; kind 7 is its focus callback, which the field does not call.
 */
class ContactInputChange(private val viewModel: ContactDetailsViewModel, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        if (kind == 6) {
            viewModel.phoneNumber = value as String
            viewModel.emailFlow.value = value
            viewModel.showInputError.value = false
        }
    }
}
