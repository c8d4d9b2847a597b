/*
 * Renders one labelled input of the checkout's personal-info section inside a lazy list item; kind
 * 0 draws the name field, 1 the contact number, and anything else the CNIC field. Each branch
 * draws spacers and a label, then a field whose onChange is a FieldChangeHandler with that field's
 * action code. The handler is remembered against the view model, form data and validation state,
 * so it is rebuilt whenever any of them changes and never edits a stale copy. Labels are looked up
 * by key from the lazily loaded localized strings at composition time.
 */
package app.checkout.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.checkout.model.PtclConnectionCheckOutData
import app.checkout.model.ValidationFormState
import app.forms.Label
import app.forms.OutlinedTextField
import app.forms.TextField
import app.forms.ValidationPatterns
import app.language.LocalizedLabels
import app.sync.CheckoutViewModel
import kotlin.Lazy
import z0.qc_2
import z0.j

class PersonalInfoFields(
    private val enabled: Boolean,
    private val value: String,
    private val viewModel: CheckoutViewModel,
    private val formState: PtclConnectionCheckOutData,
    private val uiState: ValidationFormState,
    private val placeholder: String,
    private val stringsLazy: Lazy<LocalizedLabels>,
    private val kind: Int,
)
{
    @Composable
    operator fun invoke(scope: LazyItemScope)
    {
        when (kind) {
            // The name field is the only one with a 24dp top gap; the others use 20dp. It accepts
            // any characters, capped at 20.
            0 -> {
                // Name Field
                Spacer(Modifier.height(24.dp))
                Label(
                    text = stringsLazy.value.getLabel("CHECKOUT_SCREEN_lbl_full_name"),
                    style = qc_2.a.current.j
                )
                Spacer(Modifier.height(8.dp))
                TextField(
                    value = value,
                    hint = placeholder,
                    enable = enabled,
                    errorText = stringsLazy.value.getLabel("COMMON_SCREEN_lbl_valid_name"),
                    onChange = remember(viewModel, formState, uiState) {
                        // Handler action 1 casts the result to String and writes it to name.
                        FieldChangeHandler(viewModel, formState, uiState, 1)
                    },
                    keyboardType = KeyboardType.Text,
                    validation = ValidationPatterns.anyPattern,
                    maxChar = 20,
                )
            }

            // The contact field uses the phone keyboard and phone pattern, capped at 11
            // characters, and its handler runs action 2.
            1 -> {
                // Contact Field
                Spacer(Modifier.height(20.dp))
                Label(
                    text = stringsLazy.value.getLabel("COMMON_SCREEN_lbl_contact_number"),
                    style = qc_2.a.current.j
                )
                Spacer(Modifier.height(8.dp))
                TextField(
                    value = value,
                    hint = placeholder,
                    enable = enabled,
                    errorText = stringsLazy.value.getLabel("COMMON_SCREEN_lbl_enter_valid_number"),
                    onChange = remember(viewModel, formState, uiState) {
                        FieldChangeHandler(viewModel, formState, uiState, 2)
                    },
                    keyboardType = KeyboardType.Phone,
                    validation = ValidationPatterns.phonePattern,
                    maxChar = 11,
                )
            }

            else -> {
                // CNIC Field
                Spacer(Modifier.height(20.dp))
                Label(
                    text = stringsLazy.value.getLabel("COMMON_SCREEN_lbl_cnic"),
                    style = qc_2.a.current.j
                )
                Spacer(Modifier.height(8.dp))
                // The CNIC field uses OutlinedTextField with a TextFieldValue rather than a plain
                // String. This is why handler action 0 casts its result to TextFieldValue.
                OutlinedTextField(
                    // cursor placed at the end of the current text
                    value = TextFieldValue(value, TextRange(value.length)),
                    hint = placeholder,
                    enable = enabled,
                    errorText = stringsLazy.value.getLabel("COMMON_SCREEN_lbl_enter_valid_cnic"),
                    onChange = remember(viewModel, formState, uiState) {
                        FieldChangeHandler(viewModel, formState, uiState, 0)
                    },
                    isError = false,
                    keyboardType = KeyboardType.Number,
                    validation = ValidationPatterns.postalCodePattern,
                    maxChar = 15
                )
            }
        }
    }

    /**
     * Takes value before enabled and fixes kind at 2, so instances built this way always render
     * the CNIC branch.
     */
    constructor(
        value: String,
        enabled: Boolean,
        viewModel: CheckoutViewModel,
        formState: PtclConnectionCheckOutData,
        uiState: ValidationFormState,
        placeholder: String,
        stringsLazy: Lazy<LocalizedLabels>
    ): this(enabled, value, viewModel, formState, uiState, placeholder, stringsLazy, 2)
}
