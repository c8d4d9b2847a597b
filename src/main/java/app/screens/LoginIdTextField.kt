package app.screens

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * One-line input field: the placeholder [string_id], the border in [color]. A change that matches
 * [validationRegex] and fits [maxLength] is passed to [onValueChanged]; any other is dropped. The
 * keyboard's done action validates, then calls [onImeAction].
 */
@Composable
fun renderStyledTextField(
    modifier1: Modifier,
    string_id: String,
    et_login_id: String,
    keyboardType: KeyboardType,
    textColor: Color,
    color: Color,
    validationRegex: Regex,
    maxLength: Int,
    onValueChanged: (String) -> Unit,
    onValidate: () -> Unit,
    onImeAction: () -> Unit,
) {
    OutlinedTextField(
        value = et_login_id,
        onValueChange = { text ->
            if (text.length <= maxLength && validationRegex.matches(text)) onValueChanged(text)
        },
        modifier = modifier1,
        textStyle = TextStyle(color = textColor),
        placeholder = { Text(string_id) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onValidate(); onImeAction() }),
        colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = color, unfocusedBorderColor = color)
    )
}
