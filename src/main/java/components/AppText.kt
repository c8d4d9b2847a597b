package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** The app's text: one style, an optional colour and alignment, long text cut with an ellipsis past maxLines. */
@Composable
fun AppText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) = Text(text, modifier, color = color, textAlign = textAlign, maxLines = maxLines, overflow = TextOverflow.Ellipsis, style = style)

/**
 * The app's one-line input: a borderless field on [containerColor] with a placeholder. Without [value] the field
 * keeps what is typed itself and reports each change through [onValueChange]. With [pattern], text that does not
 * match it is not taken; [errorText] shows under the field while [isError].
 */
@Composable
fun AppTextField(
    modifier: Modifier = Modifier,
    value: String? = null,
    placeholder: String = "",
    maxLines: Int = 1,
    textColor: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    containerColor: Color = Color.Transparent,
    readOnly: Boolean = false,
    isError: Boolean = false,
    errorText: String = "",
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    pattern: Regex? = null,
    onValueChange: (String) -> Unit = {},
    onFocusChanged: (Boolean) -> Unit = {},
    onImeAction: () -> Unit = {},
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    val typed = remember { mutableStateOf("") }
    TextField(
        value = value ?: typed.value,
        onValueChange = { if (pattern == null || pattern.matches(it)) { typed.value = it; onValueChange(it) } },
        modifier = modifier.fillMaxWidth().onFocusChanged { onFocusChanged(it.isFocused) },
        readOnly = readOnly,
        textStyle = TextStyle(color = textColor, fontSize = fontSize),
        placeholder = { Text(placeholder, fontSize = fontSize) },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        isError = isError,
        supportingText = if (isError && errorText.isNotEmpty()) { { Text(errorText) } } else null,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        keyboardActions = KeyboardActions(onAny = { onImeAction() }),
        singleLine = maxLines == 1,
        maxLines = maxLines,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = containerColor, unfocusedContainerColor = containerColor,
            focusedIndicatorColor = Color.Transparent, unfocusedIndicatorColor = Color.Transparent,
        ),
    )
}
