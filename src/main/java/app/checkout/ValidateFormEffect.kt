/*
 * Validates the checkout step-one fields passed in at click time, as a suspend function object run
 * inside a launched coroutine. It first calls CoreUtils.applyWindowFlags with the focus manager
 * and then computes one invalid flag per field. If any check fails, all four flags are written
 * into the view model's validation state; otherwise it navigates with CheckoutScreens.tag.
 */
package app.checkout

import androidx.compose.ui.focus.FocusManager
import app.checkout.model.ValidationFormState
import app.checkout.model.copy
import app.forms.ValidationPatterns
import app.sync.CheckoutViewModel
import app.util3.CoreUtils
import kotlinx.coroutines.CoroutineScope

internal class ValidateFormEffect(
    private val context: FocusManager,
    private val name: String,
    private val phone: String,
    private val address: String,
    private val email: String,
    private val viewModel: CheckoutViewModel,
    private val formState: ValidationFormState,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        CoreUtils.applyWindowFlags(context)
        val nameIsInValid =
            name.isEmpty() || name.isBlank()
        // An address must have at least 15 characters, so a 14-character address sets this flag.
        val addressIsInValid = address.isEmpty() || address.length < 15
        // A 10-character phone such as 0300123456 is flagged, while 11 characters pass.
        val contactNumberIsInValid = phone.isEmpty() || (phone.length < 11)
        val emailIsInValid =
            !ValidationPatterns.emailPattern.matches(email)
        if (
            name.isBlank() ||
            phone.isBlank() ||
            address.isBlank() ||
            email.isBlank() ||
            !ValidationPatterns.emailPattern.matches(email) ||
            phone.length < 11 ||
            address.length < 15
        ) {
            // copy keeps formState's other fields, and the address result is stored in the field
            // named cnic.
            viewModel.validationState.value =
                formState.copy(
                    name = nameIsInValid,
                    cnic = addressIsInValid,
                    contactNumber = contactNumberIsInValid,
                    email = emailIsInValid,
                )
        } else {
            viewModel.navigateToRoot(CheckoutScreens.tag)
        }
    }
}
