package emailfield

import app.contactinfo.ContactDetailsViewModel

/**
 * The e-mail form's field callbacks (UpdateEmailScreen), written from its calls: kind 4 takes the typed e-mail
 * (kept for validateEmailAndSubmit, and in contactFlow, which UpdateContactLambda sends) and clears the field's
 * error; kind 5 is its focus callback, which the field (widgets.Widgets.textField) does not call.
 */
class EmailFieldLambdas(private val viewModel: ContactDetailsViewModel, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        if (kind == 4) {
            viewModel.email = value as String
            viewModel.contactFlow.value = value
            viewModel.showInputError.value = false
        }
    }
}
