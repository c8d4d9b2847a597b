package app.checkout4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.KeyboardType
import app.checkout.model.DevicesCheckoutData
import app.checkout.model.ValidationFormState
import app.sync.CheckoutViewModel
import app.forms.Label
import app.forms.TextInputField
import app.forms.ValidationPatterns
import app.language.LocalizedLabels
import spacing.VerticalSpacer
import z0.qc_2
import z0.j

// kind 0 renders the full-name field, any other kind the contact-number field.
class ValidatedFieldItem(
    private val enabled: Boolean,
    private val label: String,
    private val viewModel: CheckoutViewModel,
    private val checkoutState: DevicesCheckoutData,
    private val formState: ValidationFormState,
    private val hint: String,
    private val nameResource: Lazy<LocalizedLabels>,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (kind) {
            0 -> {
                VerticalSpacer(height = 24)

                Label(
                    text = nameResource.value.getLabel("CHECKOUT_SCREEN_lbl_full_name"),
                    style = qc_2.a.current.j
                )

                VerticalSpacer(height = 8)

                // The shown text comes from label, not from checkoutState. Input is limited to 20
                // characters and to CHECKOUT_NAME_REGEX.
                TextInputField(
                    isEnabled = enabled,
                    value = label,
                    errorText = nameResource.value.getLabel("COMMON_SCREEN_lbl_valid_name"),
                    onValueChange = remember(viewModel, checkoutState, formState) {
                        // The keys make the handler rebuild whenever a new checkoutState or
                        // formState arrives, so it never copies a snapshot older than this
                        // composition.
                        FieldUpdateHandler(viewModel, checkoutState, formState, 0)
                    },
                    placeholder = hint,
                    keyboardType = KeyboardType.Text,
                    filterRegex = ValidationPatterns.namePattern,
                    maxLength = 20,
                )
            }

            else -> {
                VerticalSpacer(height = 20)

                Label(
                    text = nameResource.value.getLabel("COMMON_SCREEN_lbl_contact_number"),
                    style = qc_2.a.current.j
                )

                VerticalSpacer(height = 8)

                // Input is limited to 11 characters and to CHECKOUT_PHONE_REGEX.
                TextInputField(
                    isEnabled = enabled,
                    value = label,
                    errorText = nameResource.value.getLabel("COMMON_SCREEN_lbl_enter_valid_number"),
                    onValueChange = remember(viewModel, checkoutState, formState) {
                        // Handler kind 3 is the contact-number branch. It does not match this
                        // item's own kind, which is any value but 0.
                        FieldUpdateHandler(viewModel, checkoutState, formState, 3)
                    },
                    placeholder = hint,
                    keyboardType = KeyboardType.Phone,
                    filterRegex = ValidationPatterns.phonePattern,
                    maxLength = 11,
                )
            }
        }
    }
}
