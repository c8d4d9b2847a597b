package app.forms

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue

/** A checkout field's caption, in [style]. */
@Composable
fun Label(text: String, style: TextStyle) = Text(text, style = style)

/** The checkout text input: TextInputField under the names the checkout fields pass; an edit failing [validation] or longer than [maxChar] is dropped. */
@Composable
fun TextField(
    value: String,
    hint: String,
    enable: Boolean,
    errorText: String,
    onChange: (String) -> Unit,
    keyboardType: KeyboardType,
    validation: Regex,
    maxChar: Int,
) = TextInputField(
    value = value,
    errorText = errorText,
    onValueChange = onChange,
    isEnabled = enable,
    placeholder = hint,
    keyboardType = keyboardType,
    filterRegex = validation,
    maxLength = maxChar,
)

/** The checkout input over a TextFieldValue (cursor kept by the caller), with the same filtering as [TextField]. */
@Composable
fun OutlinedTextField(
    value: TextFieldValue,
    hint: String,
    enable: Boolean,
    errorText: String,
    onChange: (TextFieldValue) -> Unit,
    isError: Boolean,
    keyboardType: KeyboardType,
    validation: Regex,
    maxChar: Int,
) {
    // The edits go to the caller's latest onChange, as TextInputField's do.
    val currentOnChange by rememberUpdatedState(onChange)
    androidx.compose.material3.OutlinedTextField(
    value = value,
    onValueChange = { newValue ->
        if (newValue.text.length <= maxChar && (newValue.text.isEmpty() || validation.matches(newValue.text))) {
            currentOnChange(newValue)
        }
    },
    modifier = Modifier.fillMaxWidth(),
    enabled = enable,
    placeholder = { Text(hint) },
    supportingText = if (isError && errorText.isNotEmpty()) {
        { Text(errorText) }
    } else null,
    isError = isError,
    keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
    singleLine = true,
)
}
